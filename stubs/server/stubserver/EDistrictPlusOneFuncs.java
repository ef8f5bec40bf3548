package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The E-District certificate and Plus One admission applications (addedistrict, plusoneadd): each
 * is stored as sent, its fields, its uploaded files (then served under the upload path) and the
 * saved-document paths it names (the "...document" fields, joined with ##).
 */
public class EDistrictPlusOneFuncs {

    public static class Application {
        public String id;
        public String func;
        public String userId;
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Served paths of the uploaded files, by part name (e.g. incomefile[]). */
        public final Map<String, List<String>> files = new LinkedHashMap<>();
        /** Saved-document paths, by field name (e.g. incomedocument). */
        public final Map<String, List<String>> documents = new LinkedHashMap<>();
    }

    final Backend backend;
    public final List<Application> applications = new ArrayList<>();

    EDistrictPlusOneFuncs(Backend backend) {
        this.backend = backend;
        backend.server.register("addedistrict", r -> store(r, "E-District application submitted"));
        backend.server.register("plusoneadd", r -> store(r, "Plus One application submitted"));
    }

    private JsonObject store(StubServer.Request r, String msg) {
        if (backend.users.get(r.get("userid")) == null) {
            return Backend.failure("User not found");
        }
        Application application = new Application();
        application.id = String.valueOf(applications.size() + 1);
        application.func = r.get("func");
        application.userId = r.get("userid");
        application.fields.putAll(r.fields);
        for (Map.Entry<String, List<StubServer.StoredFile>> part : r.files.entrySet()) {
            List<String> paths = new ArrayList<>();
            for (StubServer.StoredFile file : part.getValue()) {
                paths.add(backend.server.serve("uploads/" + application.userId + "/" + application.func + "_"
                        + application.id + "/" + file.name, file));
            }
            application.files.put(part.getKey(), paths);
        }
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            if (field.getKey().endsWith("document") && !field.getValue().isEmpty()) {
                application.documents.put(field.getKey(), Arrays.asList(field.getValue().split("##")));
            }
        }
        applications.add(application);
        JsonObject answer = Backend.success(msg);
        answer.addProperty("application_id", application.id);
        return answer;
    }

    /** The last application stored by the given func, or null. */
    public Application last(String func) {
        for (int i = applications.size() - 1; i >= 0; i--) {
            if (applications.get(i).func.equals(func)) {
                return applications.get(i);
            }
        }
        return null;
    }
}
