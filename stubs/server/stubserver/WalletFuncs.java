package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub backend's wallet and bill functions: a user's transactions and balance, a PDF receipt
 * for each successful credit (served under the server's URL), and the bills a user sends with
 * their photos.
 */
public class WalletFuncs {

    final Backend backend;
    final StubServer server;
    /** Each user's bills, oldest first, by user id. */
    final Map<String, List<JsonObject>> bills = new LinkedHashMap<>();

    /** Registers the funcs; paymentReturn is Backend's, which this wraps to add the receipt. */
    WalletFuncs(Backend backend, StubServer.Func paymentReturn) {
        this.backend = backend;
        this.server = backend.server;
        server.register("paymentreturn", r -> withReceipt(r, paymentReturn.handle(r)));
        server.register("getusertransactiondetails", this::transactions);
        server.register("getbillpaymentdetails", this::billList);
        server.register("addbill", this::addBill);
    }

    private JsonObject withReceipt(StubServer.Request r, JsonObject answer) {
        Backend.User user = backend.users.get(r.get("userid"));
        if (user != null && answer.get("status").getAsString().equalsIgnoreCase("success")) {
            JsonObject transaction = user.transactions.get(user.transactions.size() - 1);
            transaction.addProperty("receipt", receipt(user, transaction));
        }
        return answer;
    }

    /** Writes the transaction's receipt as a one-page PDF, serves it and returns its full URL. */
    private String receipt(Backend.User user, JsonObject transaction) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        try {
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph("E-Wallet receipt"));
            document.add(new Paragraph("User: " + user.userName));
            for (String key : new String[]{"date", "transactiontype", "transactionamount", "balance", "status"}) {
                document.add(new Paragraph(key + ": " + transaction.get(key).getAsString()));
            }
            document.close();
        } catch (DocumentException e) {
            throw new RuntimeException(e);
        }
        String name = "receipt_" + user.transactions.size() + ".pdf";
        String path = server.serve("receipts/" + user.id + "/" + name,
                new StubServer.StoredFile(name, "application/pdf", out.toByteArray()));
        return server.url() + "/" + path;
    }

    private JsonObject transactions(StubServer.Request r) {
        Backend.User user = backend.users.get(r.get("userid"));
        if (user == null) {
            return Backend.failure("User not found");
        }
        JsonObject answer = Backend.success("");
        answer.addProperty("current_balance", user.balance.toPlainString());
        answer.add("transactiondetails", newestFirst(user.transactions));
        return answer;
    }

    private JsonObject billList(StubServer.Request r) {
        if (backend.users.get(r.get("userid")) == null) {
            return Backend.failure("User not found");
        }
        JsonObject answer = Backend.success("");
        answer.add("transactiondetails", newestFirst(bills.getOrDefault(r.get("userid"), new ArrayList<>())));
        return answer;
    }

    private JsonObject addBill(StubServer.Request r) {
        Backend.User user = backend.users.get(r.get("userid"));
        if (user == null) {
            return Backend.failure("User not found");
        }
        if (r.get("title").trim().isEmpty()) {
            return Backend.failure("Please enter the bill title");
        }
        List<StubServer.StoredFile> files = r.files.get("uploaded_file[]");
        if (files == null || files.isEmpty()) {
            return Backend.failure("Please attach the bill");
        }
        List<JsonObject> list = bills.computeIfAbsent(user.id, id -> new ArrayList<>());
        JsonObject bill = new JsonObject();
        bill.addProperty("date", Backend.today());
        bill.addProperty("transactiontype", r.get("title").trim());
        bill.addProperty("description", r.get("description"));
        bill.addProperty("status", "Pending");
        JsonArray paths = new JsonArray();
        for (StubServer.StoredFile file : files) {
            paths.add(server.serve("uploads/" + user.id + "/bills/" + (list.size() + 1) + "_" + (paths.size() + 1)
                    + "_" + file.name, file));
        }
        bill.add("files", paths);
        list.add(bill);
        return Backend.success("Your bill has been sent for payment");
    }

    private static JsonArray newestFirst(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            array.add(items.get(i));
        }
        return array;
    }
}
