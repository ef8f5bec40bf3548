package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub backend's state and its account, profile, lookup, news and payment functions. Seed
 * data (districts, panchayaths, Akshaya centres, news) comes from stubs/server/seed.json.
 */
public class Backend {

    public static final String NOT_VERIFIED = "OTP is not verified, Please verify the OTP";
    static final File SEED_DIR = new File("stubs/server");

    public static class User {
        public String id;
        public String userName;
        public String password;
        public boolean verified;
        /** The last verification code "sent", and the password it would set, if any. */
        public String code;
        public String pendingPassword;
        public BigDecimal balance = BigDecimal.ZERO;
        /** userdetails' User_details, under the app's User model keys. */
        public final JsonObject details = new JsonObject();
        public final List<JsonObject> transactions = new ArrayList<>();
        public final List<JsonObject> tokenRequests = new ArrayList<>();
    }

    final StubServer server;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Every SMS text "sent" (the stub prints them instead of sending). */
    public final List<String> smsSent = new ArrayList<>();
    /** The application forms sent (passport, voter ID, PSC, E-District, Plus One, marriage). */
    public final ApplicationFuncs applications;

    Backend(StubServer server) throws IOException {
        this.server = server;
        seed = new JsonParser().parse(new String(Files.readAllBytes(new File(SEED_DIR, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement news : seed.getAsJsonArray("news")) {
            String photo = news.getAsJsonObject().get("photo").getAsString();
            server.serve("admin/news_photo/" + photo, new StubServer.StoredFile(photo, "image/png",
                    Files.readAllBytes(new File(SEED_DIR, "news_photo/" + photo).toPath())));
        }
        server.register("userregistration", this::register);
        server.register("login", this::login);
        server.register("verificationcodesubmit", this::verify);
        server.register("resendotpverification", this::resendCode);
        server.register("forgotpassword", this::forgotPassword);
        server.register("changepassword", this::changePassword);
        server.register("userdetails", this::userDetails);
        server.register("profileupdate", this::updateProfile);
        server.register("getdistrict", r -> lookup("district_details", "districtName", seed.getAsJsonArray("districts")));
        server.register("getpanchayath", r -> lookup("district_details", "district", seedList("panchayaths", r.get("district"))));
        server.register("getakshayacenter", this::akshayaCentres);
        server.register("getnews", this::news);
        server.register("paymentreturn", this::paymentReturn);
        server.register("misscalltockengenerate", this::missedCallToken);
        new WalletFuncs(this, this::paymentReturn);
        new DocumentFuncs(this);
        applications = new ApplicationFuncs(this);
    }

    public static JsonObject success(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("msg", msg);
        return answer;
    }

    public static JsonObject failure(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failure");
        answer.addProperty("msg", msg);
        return answer;
    }

    public User userByName(String userName) {
        for (User user : users.values()) {
            if (user.userName.equalsIgnoreCase(userName)) {
                return user;
            }
        }
        return null;
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    /** Generates a new verification code for the user and "sends" it, standing in for the SMS gateway. */
    private void sendCode(User user) {
        user.code = String.format("%04d", random.nextInt(10000));
        // The app reads the code both from the start of the text and after its first comma.
        String text = user.code + " is your E-Wallet verification code, " + user.code;
        smsSent.add(text);
        System.out.println("[stub SMS to " + user.details.get("mobileNo").getAsString() + "] " + text);
    }

    private JsonObject register(StubServer.Request r) {
        if (r.get("username").trim().isEmpty() || r.get("password").isEmpty()) {
            return failure("User name and password are required");
        }
        if (userByName(r.get("username")) != null) {
            return failure("User name already exists");
        }
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.userName = r.get("username").trim();
        user.password = r.get("password");
        user.details.addProperty("userId", user.id);
        user.details.addProperty("userName", user.userName);
        user.details.addProperty("Name", (r.get("firstname") + " " + r.get("lastname")).trim());
        user.details.addProperty("mobileNo", r.get("phonenumber"));
        user.details.addProperty("E-mail", r.get("email"));
        for (String key : new String[]{"sex", "DateOfbirth", "photo", "Address", "District", "Panchayath",
                "Akshayacenter", "maritalstatus", "rationcardincom"}) {
            user.details.addProperty(key, "");
        }
        users.put(user.id, user);
        sendCode(user);
        JsonObject answer = success("Registered. A verification code has been sent to your mobile");
        JsonObject userDetails = new JsonObject();
        userDetails.addProperty("userId", user.id);
        userDetails.addProperty("userName", user.userName);
        answer.add("user_details", userDetails);
        return answer;
    }

    /** Adds a user as registration does, for a tester to start from (verified or not). */
    public User addUser(String userName, String password, boolean verified) {
        StubServer.Request r = new StubServer.Request();
        r.fields.put("username", userName);
        r.fields.put("password", password);
        r.fields.put("firstname", userName);
        r.fields.put("phonenumber", "+919876543210");
        r.fields.put("email", userName + "@example.com");
        register(r);
        User user = userByName(userName);
        user.verified = verified;
        return user;
    }

    private JsonObject login(StubServer.Request r) {
        User user = userByName(r.get("username"));
        if (user == null || !user.password.equals(r.get("password"))) {
            return failure("Invalid user name or password");
        }
        if (!user.verified) {
            JsonObject answer = failure(NOT_VERIFIED);
            answer.addProperty("userid", user.id);
            return answer;
        }
        JsonObject answer = success("Signed in");
        answer.addProperty("userid", user.id);
        answer.addProperty("username", user.userName);
        answer.addProperty("balance", user.balance.toPlainString());
        return answer;
    }

    private JsonObject verify(StubServer.Request r) {
        User user = users.get(r.get("userid"));
        if (user == null || user.code == null || !user.code.equals(r.get("otp"))) {
            return failure("Invalid verification code");
        }
        user.verified = true;
        user.code = null;
        return success("Your account is verified");
    }

    private JsonObject resendCode(StubServer.Request r) {
        User user = users.get(r.get("userid"));
        if (user == null) {
            return failure("User not found");
        }
        sendCode(user);
        return success("A new verification code has been sent");
    }

    private JsonObject forgotPassword(StubServer.Request r) {
        User user = userByName(r.get("username"));
        if (user == null) {
            return failure("User not found");
        }
        user.pendingPassword = r.get("password");
        sendCode(user);
        JsonObject answer = success("A verification code has been sent to your mobile");
        JsonObject data = new JsonObject();
        data.addProperty("userid", user.id);
        data.addProperty("password", user.pendingPassword);
        answer.add("data", data);
        return answer;
    }

    private JsonObject changePassword(StubServer.Request r) {
        User user = users.get(r.get("userid"));
        if (user == null || user.code == null || !user.code.equals(r.get("otp"))) {
            return failure("Invalid verification code");
        }
        user.password = r.get("password");
        user.pendingPassword = null;
        user.code = null;
        user.verified = true;
        return success("Your password has been changed");
    }

    private JsonObject userDetails(StubServer.Request r) {
        User user = users.get(r.get("userid"));
        if (user == null) {
            return failure("User not found");
        }
        JsonObject answer = success("User details");
        answer.add("User_details", user.details);
        return answer;
    }

    private JsonObject updateProfile(StubServer.Request r) {
        User user = users.get(r.get("userid"));
        if (user == null) {
            return failure("User not found");
        }
        String[][] keys = {{"name", "Name"}, {"email", "E-mail"}, {"dateofbirth", "DateOfbirth"}, {"sex", "sex"},
                {"phonenumber", "mobileNo"}, {"address", "Address"}, {"district", "District"},
                {"panchayath", "Panchayath"}, {"maritalstatus", "maritalstatus"},
                {"rationcardincom", "rationcardincom"}, {"akshayacenter", "Akshayacenter"}};
        for (String[] key : keys) {
            user.details.addProperty(key[1], r.get(key[0]));
        }
        List<StubServer.StoredFile> image = r.files.get("image");
        if (image != null && !image.isEmpty()) {
            String path = server.serve("uploads/" + user.id + "/photo_" + image.get(0).name, image.get(0));
            user.details.addProperty("photo", server.url() + "/" + path);
        }
        return success("Profile updated");
    }

    private JsonArray seedList(String table, String key) {
        JsonElement list = seed.getAsJsonObject(table).get(key);
        return list != null ? list.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject lookup(String arrayKey, String nameKey, JsonArray names) {
        JsonArray list = new JsonArray();
        for (JsonElement name : names) {
            JsonObject item = new JsonObject();
            item.add(nameKey, name);
            list.add(item);
        }
        JsonObject answer = success("");
        answer.add(arrayKey, list);
        return answer;
    }

    private JsonObject akshayaCentres(StubServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement name : seedList("akshayacentres", r.get("panchayath"))) {
            JsonObject item = new JsonObject();
            item.addProperty("A_id", String.valueOf(list.size() + 1));
            item.add("Akshayacenter", name);
            list.add(item);
        }
        JsonObject answer = success("");
        answer.add("akshayacenter_details", list);
        return answer;
    }

    private JsonObject news(StubServer.Request r) {
        JsonObject answer = success("");
        answer.add("newsdetails", seed.getAsJsonArray("news"));
        return answer;
    }

    private JsonObject paymentReturn(StubServer.Request r) {
        User user = users.get(r.get("userid"));
        if (user == null) {
            return failure("User not found");
        }
        boolean paid = r.get("status").equalsIgnoreCase("success");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("amount"));
        } catch (NumberFormatException e) {
            return failure("Invalid amount");
        }
        if (paid) {
            user.balance = user.balance.add(amount);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("date", today());
        transaction.addProperty("transactiontype", "Recharge " + r.get("transactionid"));
        transaction.addProperty("transactionamount", amount.toPlainString());
        transaction.addProperty("balance", user.balance.toPlainString());
        transaction.addProperty("status", paid ? "Success" : "Failed");
        transaction.addProperty("debitorcredit", "Credit");
        transaction.addProperty("receipt", "Nill");
        user.transactions.add(transaction);
        return paid ? success("Recharge successful") : failure("Payment failed; your balance is unchanged");
    }

    private JsonObject missedCallToken(StubServer.Request r) {
        User user = users.get(r.get("userid"));
        if (user == null) {
            return failure("User not found");
        }
        JsonObject token = new JsonObject();
        token.addProperty("phonenumber", r.get("phonenumber"));
        token.addProperty("date", today());
        user.tokenRequests.add(token);
        return success("Token request recorded");
    }
}
