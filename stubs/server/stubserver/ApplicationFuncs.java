package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The application forms' funcs (passportadd, voteridadd, pscadd, addedistrict, plusoneadd,
 * marriageadd): each stores the application as sent for the user in "userid", its text fields, its
 * uploaded files (served under the upload path) and the saved-document paths it names (the
 * "...document" fields, joined with ##), and answers {status, msg} (marriage's msg names its number).
 */
public class ApplicationFuncs {

    /** One application as the server received it. */
    public static class Application {
        public String func;
        public String userId;
        public String number;
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Each file part (e.g. "agefile[]") to the served paths of its files. */
        public final Map<String, List<String>> files = new LinkedHashMap<>();
        /** Each path field (e.g. "incomedocument") to the saved-document paths it joins with ##. */
        public final Map<String, List<String>> documents = new LinkedHashMap<>();

        public String get(String field) {
            String value = fields.get(field);
            return value != null ? value : "";
        }
    }

    private final Backend backend;
    private final List<Application> applications = new ArrayList<>();

    ApplicationFuncs(Backend backend) {
        this.backend = backend;
        register("passportadd", "Your passport application has been submitted");
        register("voteridadd", "Your voter ID application has been submitted");
        register("pscadd", "Your PSC registration has been submitted");
        register("addedistrict", "E-District application submitted");
        register("plusoneadd", "Plus One application submitted");
        register("marriageadd", "Marriage registration submitted, number %s");
    }

    private void register(String func, String msg) {
        backend.server.register(func, r -> store(func, r, msg));
    }

    /** The user's applications of one kind (func), oldest first. */
    public synchronized List<Application> of(String func, String userId) {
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
        Application application = new Application();
        application.func = func;
        application.userId = r.get("userid");
        application.number = String.valueOf(applications.size() + 1);
        application.fields.putAll(r.fields);
        for (Map.Entry<String, String> field : r.fields.entrySet()) {
            if (field.getKey().endsWith("document") && !field.getValue().isEmpty()) {
                application.documents.put(field.getKey(), Arrays.asList(field.getValue().split("##")));
            }
        }
        for (Map.Entry<String, List<StubServer.StoredFile>> part : r.files.entrySet()) {
            List<String> paths = new ArrayList<>();
            for (StubServer.StoredFile file : part.getValue()) {
                paths.add(backend.server.serve("uploads/" + application.userId + "/" + func + "_" + application.number
                        + "/" + part.getKey().replace("[]", "") + "/" + (paths.size() + 1) + "/" + file.name, file));
            }
            application.files.put(part.getKey(), paths);
        }
        applications.add(application);
        return Backend.success(String.format(msg, application.number));
    }
}
