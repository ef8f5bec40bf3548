package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The passport, voter ID and PSC application funcs (passportadd, voteridadd, pscadd): each stores
 * the application as sent, its text fields and its uploaded files (served under the upload path),
 * for the user in "userid", and answers {status, msg}.
 */
public class IdentityFormFuncs {

    /** One application as the server received it. */
    public static class Application {
        public final String func;
        public final String userId;
        public final Map<String, String> fields;
        /** Each file field's stored files, as paths the server serves (under BASE_URL_UPLOAD). */
        public final Map<String, List<String>> files = new LinkedHashMap<>();

        Application(String func, StubServer.Request request) {
            this.func = func;
            this.userId = request.get("userid");
            this.fields = new LinkedHashMap<>(request.fields);
        }

        public String get(String field) {
            String value = fields.get(field);
            return value != null ? value : "";
        }
    }

    private static final Map<Backend, IdentityFormFuncs> BY_BACKEND = Collections.synchronizedMap(new WeakHashMap<Backend, IdentityFormFuncs>());

    private final Backend backend;
    public final List<Application> applications = new ArrayList<>();

    IdentityFormFuncs(Backend backend) {
        this.backend = backend;
        BY_BACKEND.put(backend, this);
        backend.server.register("passportadd", r -> store("passportadd", r, "Your passport application has been submitted"));
        backend.server.register("voteridadd", r -> store("voteridadd", r, "Your voter ID application has been submitted"));
        backend.server.register("pscadd", r -> store("pscadd", r, "Your PSC registration has been submitted"));
    }

    /** The funcs of the given backend, for a tester to read what was stored. */
    public static IdentityFormFuncs of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    /** The user's applications of one kind (func), oldest first. */
    public synchronized List<Application> applications(String func, String userId) {
        List<Application> list = new ArrayList<>();
        for (Application application : applications) {
            if (application.func.equals(func) && application.userId.equals(userId)) {
                list.add(application);
            }
        }
        return list;
    }

    private synchronized JsonObject store(String func, StubServer.Request r, String msg) {
        if (!backend.users.containsKey(r.get("userid"))) {
            return Backend.failure("User not found");
        }
        Application application = new Application(func, r);
        String folder = "uploads/" + application.userId + "/" + func + "_" + (applications.size() + 1) + "/";
        for (Map.Entry<String, List<StubServer.StoredFile>> part : r.files.entrySet()) {
            List<String> paths = new ArrayList<>();
            for (StubServer.StoredFile file : part.getValue()) {
                String field = part.getKey().replace("[]", "");
                paths.add(backend.server.serve(folder + field + "_" + (paths.size() + 1) + "_" + file.name, file));
            }
            application.files.put(part.getKey(), paths);
        }
        applications.add(application);
        return Backend.success(msg);
    }
}
