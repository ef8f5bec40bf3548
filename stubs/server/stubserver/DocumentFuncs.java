package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The saved-document functions: documentlist and adddocument. Each user's folders (a title and
 * its files) are kept in upload order; the files are served under BASE_URL_UPLOAD + path with a
 * Content-Type taken from their names (the app sends them as application/octet-stream).
 */
public class DocumentFuncs {

    final Backend backend;
    /** Each user's folders, by user id: {title, document:[paths]}. */
    public final Map<String, List<JsonObject>> folders = new LinkedHashMap<>();

    DocumentFuncs(Backend backend) {
        this.backend = backend;
        backend.server.register("documentlist", this::documentList);
        backend.server.register("adddocument", this::addDocument);
    }

    private JsonObject documentList(StubServer.Request r) {
        if (!backend.users.containsKey(r.get("userid"))) {
            return Backend.failure("User not found");
        }
        JsonArray list = new JsonArray();
        for (JsonObject folder : folders.getOrDefault(r.get("userid"), new ArrayList<>())) {
            list.add(folder);
        }
        JsonObject data = new JsonObject();
        data.add("user_document", list);
        JsonObject answer = Backend.success("Documents");
        answer.add("document_data", data);
        return answer;
    }

    private JsonObject addDocument(StubServer.Request r) {
        String userId = r.get("userid");
        if (!backend.users.containsKey(userId)) {
            return Backend.failure("User not found");
        }
        List<StubServer.StoredFile> files = r.files.get("uploaded_file[]");
        if (r.get("title").trim().isEmpty() || files == null || files.isEmpty()) {
            return Backend.failure("A title and at least one file are required");
        }
        List<JsonObject> list = folders.computeIfAbsent(userId, id -> new ArrayList<>());
        JsonArray paths = new JsonArray();
        for (StubServer.StoredFile file : files) {
            String type = URLConnection.guessContentTypeFromName(file.name);
            StubServer.StoredFile stored = new StubServer.StoredFile(file.name,
                    type != null ? type : file.contentType, file.data);
            paths.add(backend.server.serve("uploads/documents/" + userId + "/" + (list.size() + 1) + "/"
                    + (paths.size() + 1) + "_" + file.name, stored));
        }
        JsonObject folder = new JsonObject();
        folder.addProperty("title", r.get("title").trim());
        folder.add("document", paths);
        list.add(folder);
        return Backend.success("Documents uploaded");
    }
}
