package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stub backend's marriage registrations (marriageadd): each keeps its text fields, its files
 * (stored and served under uploads/marriage/) and the saved-document paths it names.
 */
public class MarriageFuncs {

    public static class Registration {
        public String number;
        public String userId;
        /** The text fields as sent (without func), e.g. "husname", "husphotowhichfolder". */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Each file field (e.g. "husphotofile[]") to the served paths of its files. */
        public final Map<String, List<String>> files = new LinkedHashMap<>();
        /** Each path field (e.g. "husphotodocument") to the saved-document paths it joins with ##. */
        public final Map<String, List<String>> documents = new LinkedHashMap<>();
    }

    private static final Map<Backend, MarriageFuncs> BY_BACKEND = new WeakHashMap<>();

    private final Backend backend;
    public final List<Registration> registrations = new ArrayList<>();

    private MarriageFuncs(Backend backend) {
        this.backend = backend;
    }

    /** Registers marriageadd with the backend's server. */
    public static void register(Backend backend) {
        MarriageFuncs funcs = new MarriageFuncs(backend);
        synchronized (BY_BACKEND) {
            BY_BACKEND.put(backend, funcs);
        }
        backend.server.register("marriageadd", funcs::add);
    }

    /** The registrations kept by the given backend. */
    public static MarriageFuncs of(Backend backend) {
        synchronized (BY_BACKEND) {
            return BY_BACKEND.get(backend);
        }
    }

    private JsonObject add(StubServer.Request r) {
        if (!backend.users.containsKey(r.get("userid"))) {
            return Backend.failure("User not found");
        }
        Registration registration = new Registration();
        registration.number = String.valueOf(registrations.size() + 1);
        registration.userId = r.get("userid");
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            if (!field.getKey().equals("func")) {
                registration.fields.put(field.getKey(), field.getValue());
                if (field.getKey().endsWith("document") && !field.getValue().isEmpty()) {
                    registration.documents.put(field.getKey(), Arrays.asList(field.getValue().split("##")));
                }
            }
        }
        for (Map.Entry<String, List<StubServer.StoredFile>> part : r.files.entrySet()) {
            List<String> paths = new ArrayList<>();
            for (StubServer.StoredFile file : part.getValue()) {
                paths.add(backend.server.serve("uploads/marriage/" + registration.number + "/"
                        + part.getKey().replace("[]", "") + "/" + file.name, file));
            }
            registration.files.put(part.getKey(), paths);
        }
        registrations.add(registration);
        return Backend.success("Marriage registration submitted, number " + registration.number);
    }
}
