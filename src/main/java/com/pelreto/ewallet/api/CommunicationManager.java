/*
 * Builds and sends the requests this Android client makes to one web endpoint. Most are form posts
 * to ApiConstants.BASE_URL, where a "func" parameter names the server operation. One shared
 * instance keeps the Context from its first creation plus an asynchronous client and a blocking
 * synchronous client, and clear() drops both so the getters rebuild them together. Each public
 * method fills a RequestParams or JSON body and hands it to one client; replies reach the caller
 * only through the handler it passes in. Application forms merge newly picked files, sent as
 * multipart arrays, with stored documents, sent as "##"-joined references.
 */
package com.pelreto.ewallet.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelreto.ewallet.constants.ApiConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All callers share the instance from getInstance, so they share its two clients: a clear() from
 * one caller changes which client objects the next request from any caller uses.
 */
public class CommunicationManager {
    /**
     * Set on the first getInstance call and never replaced afterward, so the context of that first
     * call stays in use for the life of the process.
     */
    private static CommunicationManager instance = null;
    /**
     * Passed to every post and put that takes a context; through the singleton it is whatever the
     * first getInstance caller supplied.
     */
    Context context;
    /**
     * Non-blocking client used by most requests; its timeout is set in initHttpClients. It can be
     * null between clear() and the next getter call.
     */
    AsyncHttpClient asyncHttpClient;
    /**
     * Blocking client used by misscalTokenUser, updateUser and updateUserSync; it keeps the
     * library's default timeout because initHttpClients sets none on it.
     */
    SyncHttpClient syncHttpClient;

    /**
     * Builds both clients at once, so the getters have nothing to rebuild until clear() is called.
     */
    protected CommunicationManager(Context context) {
        this.context = context;
        initHttpClients();
    }

    /**
     * Creates the instance lazily on the first call and ignores the argument on later calls. For
     * example, calling it first with activity A and then with activity B returns the instance
     * still holding A.
     */
    public static CommunicationManager getInstance(Context context) {
        if (instance == null) {
            instance = new CommunicationManager(context);
        }
        return instance;
    }

    /**
     * Always replaces both clients, even when only one was missing, so any client obtained earlier
     * through a getter is no longer the one held here.
     */
    public void initHttpClients() {
        AsyncHttpClient client = new AsyncHttpClient();
        syncHttpClient = new SyncHttpClient();
        // The library reads the timeout in milliseconds: 3600000 ms = 3600 s = 60 minutes, which
        // leaves long multipart uploads room to finish.
        client.setTimeout(3600000);
        setAsyncHttpClient(client);
    }

    /**
     * After this, the next getAsyncHttpClient or getSyncHttpClient call rebuilds both clients
     * through initHttpClients. Requests already started keep the old client objects they were
     * given.
     */
    public void clear() {
        // Reset object references
        asyncHttpClient = null;
        syncHttpClient = null;
    }

    /**
     * Lazy getter; if the field is null it rebuilds both clients, not just this one.
     */
    public AsyncHttpClient getAsyncHttpClient() {
        if (asyncHttpClient == null) {
            initHttpClients();
        }
        return asyncHttpClient;
    }

    /**
     * Same lazy rebuild as getAsyncHttpClient. Because initHttpClients replaces both fields,
     * calling this after clear() also gives a fresh async client.
     */
    public SyncHttpClient getSyncHttpClient() {
        if (syncHttpClient == null) {
            initHttpClients();
        }
        return syncHttpClient;
    }

    /**
     * Lets the instance use a different async client until the next initHttpClients call, which
     * overwrites it.
     */
    public void setAsyncHttpClient(AsyncHttpClient asyncHttpClient) {
        this.asyncHttpClient = asyncHttpClient;
    }

    /**
     * Asks the server for a missed-call token for the phone number and user. It goes through the
     * sync client, which runs the request and the handler callbacks on the calling thread before
     * returning, so it must not be called from the UI thread, where Android forbids network
     * access.
     */
    public void misscalTokenUser(String UserID, String PhoneNumber
            , JsonHttpResponseHandler client) {
        RequestParams param = new RequestParams();
        try {
            param.put("func", "misscalltockengenerate");
            param.put("phonenumber", PhoneNumber);
            param.put("userid", UserID);
        } catch (Exception e) {
        }
        // This post sits outside the try, so it is sent with whatever parameters were set before
        // any exception.
        getSyncHttpClient().post(context, ApiConstants.BASE_URL, param, client);
    }

    // add appln for voter id
    public void addVoterIDDetails(String userID, String applying_for, String state, String district, String assembly,
                                  String name, String nameoffather_hus, String dateofbirth, String gender, String address, String addrs_post,
                                  String addrs_pincode, String addrs_state, String addrs_district, String disability, String fam_or_neighbour_epic_num,
                                  String mobile, String residing_since, String imagepathPhoto, String age_proof
            , String address_proof, String age_proof_file, String address_proof_file, String correction_partnumber, String correction_serialnumber,
                                  String correction_idcardnumber, HashMap<String, ArrayList<String>> documentsUrlMap, HashMap<String, ArrayList<File>> documentFileListMap, String type, JsonHttpResponseHandler client) {
        // Sends a voter-ID application. First the file map adds one multipart file array per
        // recognised document category, then the reference map adds stored-document references,
        // and last the scalar form fields and "func" = "voteridadd" are set. Any exception while
        // building, such as a missing file or a null map, is passed to the handler's failure path
        // instead of reaching the caller.
        RequestParams params = new RequestParams();
        try {
            // Each key is tested against the branches in order, and the first match wins. Keys
            // that match no branch are skipped without error. For example, "Age Proof (Birth
            // Certificate)" matches the first branch because it uses contains.
            for (String key : documentFileListMap.keySet()) {

                ArrayList<File> list = documentFileListMap.get(key);

                if (key.contains("Age Proof")) {
                    // The array is sized from the list and then filled, so an empty list becomes
                    // an empty array rather than null.
                    File[] file = new File[list.size()];
                    list.toArray(file);
                    // Putting a File array makes this a multipart request with every file sent
                    // under the same "agefile[]" name.
                    params.put("agefile[]", file);
                    // "Direct" tells the server these documents arrive as uploaded files. The
                    // reference loop below writes "Mydocument" under the same name.
                    params.put("agewhichfolder", "Direct");
                } else if (key.contains("Address Proof")) {
                    File[] addressProofFile = new File[list.size()];
                    list.toArray(addressProofFile);
                    params.put("addressfile[]", addressProofFile);
                    params.put("addresswhichfolder", "Direct");
                } else if (key.equals("Photo")) {
                    File[] photoFile = new File[list.size()];
                    list.toArray(photoFile);
                    params.put("photofile[]", photoFile);
                    params.put("photowhichfolder", "Direct");
                }


            }
            // This runs after the file loop and uses the same which-folder names. If a category
            // appears in both maps, the later string put replaces "Direct" with "Mydocument",
            // because RequestParams keeps one string value per name, while the file array is still
            // attached.
            for (String key : documentsUrlMap.keySet()) {

                ArrayList<String> list = documentsUrlMap.get(key);
                if (key.contains("Age Proof")) {
                    // The references are joined into one string: a list ["12", "15"] becomes
                    // "12##15", and an empty list becomes an empty string.
                    params.put("agedocument", TextUtils.join("##", list));
                    params.put("agewhichfolder", "Mydocument");
                } else if (key.contains("Address Proof")) {
                    params.put("addressdocument", TextUtils.join("##", list));
                    params.put("addresswhichfolder", "Mydocument");
                } else if (key.contains("Photo")) {
                    params.put("photodocument", TextUtils.join("##", list));
                    params.put("photowhichfolder", "Mydocument");
                }
            }
            // Scalar fields are set after the document loops. Their names ("func", "userid" and
            // the rest) do not collide with any document or which-folder name used above.
            params.put("func", "voteridadd");
            params.put("userid", userID);
            params.put("applying_for", applying_for);
            params.put("state", state);
            params.put("district", district);
            params.put("assembly", assembly);
            params.put("name", name);
            params.put("nameoffather_hus", nameoffather_hus);
            params.put("dateofbirth", dateofbirth);
            params.put("gender", gender);
            params.put("address", address);
            params.put("addrs_post", addrs_post);
            params.put("addrs_pincode", addrs_pincode);
            params.put("addrs_state", addrs_state);
            params.put("addrs_district", addrs_district);
            params.put("disability", disability);
            // The parameter name sent differs from the argument name: the family-or-neighbour EPIC
            // number goes under "fmlyneig_epicnumber".
            params.put("fmlyneig_epicnumber", fam_or_neighbour_epic_num);
            params.put("mobile", mobile);
            params.put("residing_since", residing_since);
            params.put("age_proof", age_proof);
            params.put("address_proof", address_proof);
            params.put("correction_partnumber", correction_partnumber);
            params.put("correction_serialnumber", correction_serialnumber);
            params.put("correction_idcardnumber", correction_idcardnumber);
            // Returns as soon as the request is queued; the handler is called later with the
            // server's reply.
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
            // Reports a request that was never sent through the same failure callback as a failed
            // one, with status 0 and no headers or body, so the caller handles both alike.
            client.sendFailureMessage(0, null, null, e);
        }
    }

    // passport
    public void addPassportDetails(String userID, String passportOffice, String applyingFor, String typeOfApplication,
                                   String givenName, String district, String citizen_ship, String surName, String gender,
                                   String DOB, String placeOfBirth, String state, String anyOtherName, String othername,
                                   String employmenttype, String everChangedName, String changedName,
                                   String educatioQualification, String fatherName, String fatherSurnam, String motherName,
                                   String motherSurnam, String spouseName, String spouSurnam, String residingSince,
                                   String presentState, String presentdistricts, String marital_status, String aadhar_no,
                                   String present_police_st, String presPerAdd, String perAddr, String present_pincode,
                                   String present_mobile_no, String emergency_mobile_no, String first_ref_add, String sec_ref_add
            , String prev_pp_no, String prev_pp_issuedate, String prev_pp_place, String prev_pp_expdate,
                                   JsonHttpResponseHandler client) {

        // Sends a passport application made only of text fields under "func" = "passportadd". No
        // files are attached. Any exception while building is dropped inside the catch, so in that
        // case the handler is never called.
        RequestParams params = new RequestParams();
        try {
            params.put("func", "passportadd");
            params.put("userid", userID);
            params.put("passportoffice", passportOffice);
            params.put("applyingfor", applyingFor);
            params.put("typeofapplication", typeOfApplication);
            // The given name is sent twice, as "name" and as "yourname"; see the later put of
            // "yourname".
            params.put("name", givenName);
            params.put("yourname", givenName);
            params.put("state", state);
            params.put("district", district);
            params.put("citizenship", citizen_ship);
            params.put("surname", surName);
            params.put("gender", gender);
            params.put("dateofbirth", DOB);
            params.put("placeofbirth", placeOfBirth);
            params.put("anyothername", anyOtherName);
            params.put("othername", othername);
            params.put("employmenttype", employmenttype);
            // The employment type goes out a second time under "govtservent", so both parameters
            // carry the same value.
            params.put("govtservent", employmenttype);
            params.put("changedname", everChangedName);
            // This is a second put to "yourname", so the value sent is the changed name and the
            // given name stored a few lines up under that key is replaced.
            params.put("yourname", changedName);
            params.put("educationqualification", educatioQualification);
            params.put("fathername", fatherName);
            params.put("fathersurname", fatherSurnam);
            params.put("mothername", motherName);
            params.put("mothersurname", motherSurnam);
            params.put("spousename", spouseName);
            params.put("spousesurname", spouSurnam);
            // The address argument is sent as "address" and perAddr as "permanentaddress"; these
            // are two separate server fields.
            params.put("address", presPerAdd);
            params.put("permanentaddress", perAddr);
            params.put("residingsince", residingSince);
            params.put("addressstate", presentState);
            params.put("addressdistrict", presentdistricts);
            params.put("marital_status", marital_status);
            // The Aadhaar number is sent under the name "aadhatnumber".
            params.put("aadhatnumber", aadhar_no);
            params.put("policestation", present_police_st);
            params.put("pincode", present_pincode);
            params.put("mobile", present_mobile_no);
            params.put("emergencycontact", emergency_mobile_no);
            params.put("firstreferencename", first_ref_add);
            params.put("secondrefrencename", sec_ref_add);
            params.put("prepassportissuenumber", prev_pp_no);
            params.put("prepassportissuedate", prev_pp_issuedate);
            params.put("prepassportplace", prev_pp_place);
            params.put("prepassportexpdate", prev_pp_expdate);

            // The post is inside the try, so it is skipped if any earlier put throws.
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }

    }

    // add E-District
    public void addEDistrict(String userid, ArrayList<String> applyingFor, String tobe_proceed_before,
                             String prev_regno, String name, String dob, String age, String gender, String house_name,
                             String house_number, String locality, String post_office, String pincode,
                             String localbody, String fatherName, String motherName, String spouseName,
                             String guardian, String district, String taluk, String village, String aadhaar_no,
                             String mobile_number, String ration_card_no, String election_id_card_no,
                             String sslc_regno, String sslc_year, String martial_status, String father_religion,
                             String mother_religion, String father_caste, String mother_caste,
                             HashMap<String, ArrayList<String>> documentsUrlMap
            , HashMap<String, ArrayList<File>> documentFileListMap, String type,
                             JsonHttpResponseHandler client) {
        // Sends an e-District certificate application with the same three stages as the voter
        // form: file arrays by category, then "##"-joined stored-document references, then scalar
        // fields with "func" = "addedistrict". Exceptions while building go to the handler's
        // failure callback with status 0.
        RequestParams params = new RequestParams();
        try {
            // Branches are tried top to bottom, and each key fills at most one category. A key
            // matching two labels, such as one containing both "Family Membership" and
            // "Dependency", is treated as Family Membership because that branch comes first.
            for (String key : documentFileListMap.keySet()) {
                ArrayList<File> list = documentFileListMap.get(key);

                // Matched with contains, so any key mentioning "Income", for example "Income
                // Certificate", lands here before the later branches are tried.
                if (key.contains("Income")) {
                    File[] file = new File[list.size()];
                    list.toArray(file);
                    params.put("incomefile[]", file);
                    params.put("incomewhichfolder", "Direct");
                } else if (key.contains("Caste or Community")) {
                    File[] casteOrCommunityFile = new File[list.size()];
                    list.toArray(casteOrCommunityFile);
                    params.put("CasteCommunityfile[]", casteOrCommunityFile);
                    params.put("CasteCommunitywhichfolder", "Direct");
                } else if (key.contains("Nativity")) {
                    File[] nativityFile = new File[list.size()];
                    list.toArray(nativityFile);
                    params.put("Nativityfile[]", nativityFile);
                    params.put("Nativitywhichfolder", "Direct");
                } else if (key.equals("Possession Certificate")) {
                    File[] possessionFile = new File[list.size()];
                    list.toArray(possessionFile);
                    params.put("Possessionfile[]", possessionFile);
                    params.put("Possessionwhichfolder", "Direct");
                } else if (key.contains("One and Same")) {
                    File[] oneAndSameFile = new File[list.size()];
                    list.toArray(oneAndSameFile);
                    params.put("oneandsamefile[]", oneAndSameFile);
                    // This which-folder name is "oneandsamemywhichfolder", and the reference loop
                    // uses the same name, so a later "Mydocument" value replaces "Direct" here as
                    // well.
                    params.put("oneandsamemywhichfolder", "Direct");
                } else if (key.contains("Widow or Widower")) {
                    File[] widoworwidowerFile = new File[list.size()];
                    list.toArray(widoworwidowerFile);
                    params.put("WidoworWidowerfile[]", widoworwidowerFile);
                    params.put("WidoworWidowerwhichfolder", "Direct");
                } else if (key.contains("Non Remarriage")) {
                    File[] remarriagFile = new File[list.size()];
                    list.toArray(remarriagFile);
                    params.put("Remarriagfile[]", remarriagFile);
                    params.put("Remarriagewhichfolder", "Direct");
                } else if (key.contains("Destitute")) {
                    File[] destitutFile = new File[list.size()];
                    list.toArray(destitutFile);
                    params.put("Destitutefile[]", destitutFile);
                    params.put("Destitutewhichfolder", "Direct");
                } else if (key.contains("Life")) {
                    File[] lifeiFile = new File[list.size()];
                    list.toArray(lifeiFile);
                    params.put("lifefile[]", lifeiFile);
                    params.put("lifewhichfolder", "Direct");
                } else if (key.contains("Domicile")) {
                    File[] DomicileFile = new File[list.size()];
                    list.toArray(DomicileFile);
                    params.put("Domicilefile[]", DomicileFile);
                    params.put("Domicilewhichfolder", "Direct");
                } else if (key.contains("Conversion")) {
                    File[] ConversionFile = new File[list.size()];
                    list.toArray(ConversionFile);
                    params.put("Conversionfile[]", ConversionFile);
                    params.put("Conversionwhichfolder", "Direct");
                } else if (key.contains("Relationship")) {
                    File[] RelationshipFile = new File[list.size()];
                    list.toArray(RelationshipFile);
                    params.put("Relationshipfile[]", RelationshipFile);
                    params.put("Relationshipwhichfolder", "Direct");
                } else if (key.contains("Legal Heirship")) {
                    File[] LegalHeirshipFile = new File[list.size()];
                    list.toArray(LegalHeirshipFile);
                    params.put("LegalHeirshipfile[]", LegalHeirshipFile);
                    params.put("LegalHeirshipwhichfolder", "Direct");
                } else if (key.contains("Location Certificate")) {
                    File[] LocationFile = new File[list.size()];
                    list.toArray(LocationFile);
                    params.put("Locationfile[]", LocationFile);
                    params.put("Locationwhichfolder", "Direct");
                } else if (key.equals("Possession & NonAttachment Certificate")) {
                    File[] NonAttachmentFile = new File[list.size()];
                    list.toArray(NonAttachmentFile);
                    params.put("NonAttachmentfile[]", NonAttachmentFile);
                    params.put("NonAttachmentwhichfolder", "Direct");
                } else if (key.contains("Valuation Certificate")) {
                    File[] ValuationFile = new File[list.size()];
                    list.toArray(ValuationFile);
                    params.put("Valuationfile[]", ValuationFile);
                    params.put("Valuationwhichfolder", "Direct");
                } else if (key.contains("Solvency")) {
                    File[] SolvencyFile = new File[list.size()];
                    list.toArray(SolvencyFile);
                    params.put("Solvencyfile[]", SolvencyFile);
                    params.put("Solvencywhichfolder", "Direct");
                } else if (key.contains("Family Membership")) {
                    File[] familyFile = new File[list.size()];
                    list.toArray(familyFile);
                    params.put("familyfile[]", familyFile);
                    params.put("familywhichfolder", "Direct");
                } else if (key.contains("Dependency")) {
                    File[] DependencyFile = new File[list.size()];
                    list.toArray(DependencyFile);
                    params.put("Dependencyfile[]", DependencyFile);
                    params.put("Dependencywhichfolder", "Direct");
                } else if (key.contains("Identification")) {
                    File[] identificationFile = new File[list.size()];
                    list.toArray(identificationFile);
                    params.put("Identificationfile[]", identificationFile);
                    params.put("Identificationwhichfolder", "Direct");
                } else if (key.contains("Inter-caste Marriage")) {
                    File[] interCastFile = new File[list.size()];
                    list.toArray(interCastFile);
                    params.put("Intercastefile[]", interCastFile);
                    params.put("Intercastewhichfolder", "Direct");
                }
            }
            // Runs after the file loop with matching which-folder names. For a category present in
            // both maps, the stored-reference flag "Mydocument" replaces "Direct".
            for (String key : documentsUrlMap.keySet()) {
                ArrayList<String> list = documentsUrlMap.get(key);

                if (key.contains("Income")) {
                    params.put("incomedocument", TextUtils.join("##", list));
                    params.put("incomewhichfolder", "Mydocument");
                } else if (key.contains("Caste or Community")) {
                    params.put("CasteCommunitydocument", TextUtils.join("##", list));
                    params.put("CasteCommunitywhichfolder", "Mydocument");
                } else if (key.contains("Nativity")) {
                    params.put("Nativitydocument", TextUtils.join("##", list));
                    params.put("Nativitywhichfolder", "Mydocument");
                } else if (key.contains("Possession Certificate")) {
                    params.put("Possessiondocument", TextUtils.join("##", list));
                    params.put("Possessionwhichfolder", "Mydocument");
                } else if (key.contains("One and Same")) {
                    params.put("oneandsamedocument", TextUtils.join("##", list));
                    params.put("oneandsamemywhichfolder", "Mydocument");
                } else if (key.contains("Widow or Widower")) {
                    params.put("WidoworWidowerdocument", TextUtils.join("##", list));
                    params.put("WidoworWidowerwhichfolder", "Mydocument");
                } else if (key.contains("Non Remarriage")) {
                    params.put("Remarriagdocument", TextUtils.join("##", list));
                    params.put("Remarriagewhichfolder", "Mydocument");
                } else if (key.contains("Destitute")) {
                    params.put("Destitutedocument", TextUtils.join("##", list));
                    params.put("Destitutewhichfolder", "Mydocument");
                } else if (key.contains("Life")) {
                    params.put("lifedocument", TextUtils.join("##", list));
                    params.put("lifewhichfolder", "Mydocument");
                } else if (key.contains("Domicile")) {
                    params.put("Domiciledocument", TextUtils.join("##", list));
                    params.put("Domicilewhichfolder", "Mydocument");
                } else if (key.contains("Conversion")) {
                    params.put("Conversiondocument", TextUtils.join("##", list));
                    params.put("Conversionwhichfolder", "Mydocument");
                } else if (key.contains("Relationship")) {
                    params.put("Relationshipdocument", TextUtils.join("##", list));
                    params.put("Relationshipwhichfolder", "Mydocument");
                } else if (key.contains("Legal Heirship")) {
                    params.put("LegalHeirshipdocument", TextUtils.join("##", list));
                    params.put("LegalHeirshipwhichfolder", "Mydocument");
                } else if (key.contains("Location Certificate")) {
                    params.put("Locationdocument", TextUtils.join("##", list));
                    params.put("Locationwhichfolder", "Mydocument");
                } else if (key.contains("Possession & NonAttachment Certificate")) {
                    params.put("NonAttachmentdocument", TextUtils.join("##", list));
                    params.put("NonAttachmentwhichfolder", "Mydocument");
                } else if (key.contains("Valuation Certificate")) {
                    params.put("Valuationdocument", TextUtils.join("##", list));
                    params.put("Valuationwhichfolder", "Mydocument");
                } else if (key.contains("Solvency")) {
                    params.put("Solvencydocument", TextUtils.join("##", list));
                    params.put("Solvencywhichfolder", "Mydocument");
                } else if (key.contains("Family Membership")) {
                    params.put("familydocument", TextUtils.join("##", list));
                    params.put("familywhichfolder", "Mydocument");
                } else if (key.contains("Dependency")) {
                    params.put("Dependencydocument", TextUtils.join("##", list));
                    params.put("Dependencywhichfolder", "Mydocument");
                } else if (key.contains("Identification")) {
                    params.put("Identificationdocument", TextUtils.join("##", list));
                    params.put("Identificationwhichfolder", "Mydocument");
                } else if (key.contains("Inter-caste Marriage")) {
                    params.put("Intercastedocument", TextUtils.join("##", list));
                    params.put("Intercastewhichfolder", "Mydocument");
                }
            }
            // Scalar fields follow the document loops. "nameofperson", "prevregnumber" and the
            // other names here are the server's field names, not the argument names.
            params.put("func", "addedistrict");
            params.put("userid", userid);
            params.put("tobeproceedbefore", tobe_proceed_before);
            params.put("prevregnumber", prev_regno);
            params.put("nameofperson", name);
            params.put("dateofbirth", dob);
            params.put("age", age);
            params.put("gender", gender);
            params.put("housename", house_name);
            params.put("housenumber", house_number);
            params.put("locality", locality);
            params.put("postoffice", post_office);
            params.put("pincode", pincode);
            params.put("localbody", localbody);
            params.put("fathername", fatherName);
            params.put("mothername", motherName);
            params.put("spousename", spouseName);
            params.put("guardian", guardian);
            params.put("district", district);
            params.put("taluk", taluk);
            params.put("village", village);
            params.put("aadhaarnumber", aadhaar_no);
            params.put("mobilenumber", mobile_number);
            params.put("rationcardno", ration_card_no);
            params.put("electionidcardno", election_id_card_no);
            params.put("sslcregistrationno", sslc_regno);
            params.put("sslcyear", sslc_year);
            params.put("maritalstatus", martial_status);
            params.put("religionoffather", father_religion);
            params.put("religionofmother", mother_religion);
            params.put("casteoffather", father_caste);
            params.put("casteofmother", mother_caste);
            // Applying-for choices are sent as one comma-joined string under "applyingfor[]":
            // ["Income", "Nativity"] becomes "Income,Nativity", and an empty list becomes an empty
            // string.
            params.put("applyingfor[]", TextUtils.join(",", applyingFor));
            // Queued on the async client, whose one-hour timeout covers large attachment sets.
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
            // As in the other document forms, a building error reaches the handler's failure
            // callback with status 0 and null headers and body.
            client.sendFailureMessage(0, null, null, e);
        }
    }

    // PSC
    public void addPSCDetails(String userID, String name, String dateofbirth, String gender, String fathername, String mothername,
                              String spousename, String religion, String cast, String aadharnumber, String mobnumber, String emailid,
                              String District, String State, String Nationality, String Taluk, String Pachayath, String Villege,
                              String identificationmark, String Height, String chest_before, String chest_after, String vision,
                              String hearing, String addresspermenent, String addresspresent, String educationqualifiction,
                              String education_subject, String month_n_year_of_pass, String issuing_authority, String registration_number,
                              String experince, String weightage_preference, String languagesknown, String generalqualifiction,
                              JsonHttpResponseHandler client) {
        // Sends a PSC profile of text fields only under "func" = "pscadd". A building exception is
        // caught and dropped, so in that case the handler is never called.
        RequestParams params = new RequestParams();
        try {
            params.put("func", "pscadd");
            params.put("userid", userID);
            params.put("name", name);
            params.put("dateofbirth", dateofbirth);
            params.put("gender", gender);
            params.put("fathername", fathername);
            params.put("mothername", mothername);
            params.put("spousename", spousename);
            params.put("religion", religion);
            params.put("cast", cast);
            params.put("aadharnumber", aadharnumber);
            params.put("mobnumber", mobnumber);
            params.put("emailid", emailid);
            // District, state, nationality, taluk and village arguments are capitalised in the
            // signature but sent under lower-case names.
            params.put("district", District);
            params.put("state", State);
            params.put("nationality", Nationality);
            params.put("taluk", Taluk);
            params.put("pachayath", Pachayath);
            params.put("villege", Villege);
            params.put("identificationmark", identificationmark);
            params.put("height", Height);
            params.put("chest_before", chest_before);
            params.put("chest_after", chest_after);
            params.put("vision", vision);
            params.put("hearing", hearing);
            params.put("addresspermenent", addresspermenent);
            params.put("addresspresent", addresspresent);
            params.put("educationqualifiction", educationqualifiction);
            params.put("eduqualificationsubj", education_subject);
            params.put("passyearandmonth", month_n_year_of_pass);
            // This parameter name starts with a capital "I", unlike the others here.
            params.put("Issuing_authority", issuing_authority);
            params.put("reg_no", registration_number);
            params.put("experince", experince);
            params.put("weightage_preference", weightage_preference);
            params.put("languagesknown", languagesknown);
            params.put("generalqualifiction", generalqualifiction);

            // Sent only if every put above succeeded, because the post is inside the try.
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    // add Bill Payment API
    public void addBill(String userID, String title, String description, List<File> uploadFile, JsonHttpResponseHandler client) {
        // Uploads a bill with a title, a description and any number of files under
        // "uploaded_file[]", using "func" = "addbill". A null list or an unreadable file ends in
        // the handler's failure callback instead of an uncaught exception.
        RequestParams params = new RequestParams();
        try {
            params.put("func", "addbill");
            params.put("userid", userID);
            params.put("title", title);
            params.put("description", description);
            // Copies the list into an array sized to it: three files give a three-element array,
            // and an empty list gives an empty array and no file parts.
            File[] fileArray = new File[uploadFile.size()];
            uploadFile.toArray(fileArray);
            params.put("uploaded_file[]", fileArray);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
            client.sendFailureMessage(0, null, null, e);
        }
    }

    // +1 appln
    public void addPlusOneAppln(String userID, String name_of_exam, String regno, String month_n_year, String name,
                                String date_of_birth, String gender, String aadhaar_no, String name_of_school,
                                String religion, String caste, String category, String name_of_father, String name_of_mother,
                                String name_of_guardian, String whether_applicant_belongs_to_OEC,
                                String whether_applicant_belongs_to_minority, String applicant_differently_abled,
                                String place_of_residence, String per_address, String comm_address, String whether_qualified_NTS,
                                String no_of_chances, String co_carricular_activities, String grade_obtained,
                                String n_c_c, String scouts, String guides, String swimming,
                                String s_p_c, String sports, String kalolsavam,
                                ArrayList<String> otherActivities, ArrayList<String> schoolsList, ArrayList<String> subjectList,
                                HashMap<String, ArrayList<String>> documentsUrlMap, HashMap<String, ArrayList<File>> documentFileListMap
            , String type, JsonHttpResponseHandler client) {
        // Sends a Plus One admission application: mark-sheet and other-certificate files or
        // references, followed by scalar fields and three comma-joined lists, with "func" =
        // "plusoneadd". Building errors go to the handler's failure callback.
        RequestParams params = new RequestParams();
        try {
            // The file map is matched with equals, so only the two exact labels below are uploaded
            // and any other key is ignored.
            for (String key : documentFileListMap.keySet()) {
                ArrayList<File> list = documentFileListMap.get(key);

                // The label must match exactly, including the parentheses and comma in "(SSLC or
                // HSE,etc.)".
                if (key.equals("Qualifying Mark Sheet(SSLC or HSE,etc.)")) {
                    File[] file = new File[list.size()];
                    list.toArray(file);
                    params.put("marklistfile[]", file);
                    params.put("marklistwhichfolder", "Direct");
                } else if (key.equals("Other Certificates")) {
                    File[] clubplcFile = new File[list.size()];
                    list.toArray(clubplcFile);
                    params.put("clubfile[]", clubplcFile);
                    params.put("clubwhichfolder", "Direct");
                }
            }
            // The reference map is matched with startsWith, so "Other Certificates 2" is accepted
            // here although the file loop would skip it. The which-folder flags are overwritten as
            // in the other forms.
            for (String key : documentsUrlMap.keySet()) {
                ArrayList<String> list = documentsUrlMap.get(key);

                if (key.startsWith("Qualifying Mark Sheet(SSLC or HSE,etc.)")) {
                    params.put("marklistdocument", TextUtils.join("##", list));
                    params.put("marklistwhichfolder", "Mydocument");
                } else if (key.startsWith("Other Certificates")) {
                    params.put("clubdocument", TextUtils.join("##", list));
                    params.put("clubwhichfolder", "Mydocument");
                }
            }
            params.put("func", "plusoneadd");
            params.put("userid", userID);
            params.put("nameqlexm", name_of_exam);
            params.put("registerno", regno);
            params.put("monthandyrofpass", month_n_year);
            params.put("dateofbirth", date_of_birth);
            params.put("name", name);
            params.put("aadhar", aadhaar_no);
            params.put("gender", gender);
            // "Religion" is sent with a capital R while "caste" and "category" are lower case.
            params.put("Religion", religion);
            params.put("caste", caste);
            params.put("category", category);
            params.put("nameofschool", name_of_school);
            params.put("nameoffather", name_of_father);
            params.put("nameofmother", name_of_mother);
            params.put("nameofguardian", name_of_guardian);
            params.put("minority", whether_applicant_belongs_to_minority);
            params.put("permanentaddress", per_address);
            params.put("Qualifiednts", whether_qualified_NTS);
            params.put("placeofresidence", place_of_residence);
            params.put("communniaddress", comm_address);
            params.put("noofchance", no_of_chances);
            params.put("co_curricular", co_carricular_activities);
            params.put("grademark", grade_obtained);
            // Each list is sent as one comma-joined string: ["NCC", "Scouts"] becomes "NCC,Scouts"
            // under "otheractivity[]", and an empty list becomes an empty string.
            params.put("otheractivity[]", TextUtils.join(",", otherActivities));
            params.put("school[]", TextUtils.join(",", schoolsList));
            params.put("subject[]", TextUtils.join(",", subjectList));
            // The differently-abled answer is sent under the name "applicantid".
            params.put("applicantid", applicant_differently_abled);
            params.put("belongstooec", whether_applicant_belongs_to_OEC);
            // Queued on the async client; the result arrives later through the handler.
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
            client.sendFailureMessage(0, null, null, e);
        }
    }

    //Marriage Registration
    public void addMarrageRegistration(String userID, String district, String taluk, String pachayath, String village,
                                       String dateofmarriage, String placeofmarriage, String husname, String husnationality,
                                       String husdateofbirth, String husmobnum, String husoccupation, String husfathername,
                                       String husfatherage, String husmothername, String husmotherage, String husguradianname,
                                       String husaddress, String husperaddress, String wifename, String wifenationality,
                                       String wifedateofbirth, String wifemobnum, String wifeoccupation, String wifefathername,
                                       String wifefatherage, String wifemothername, String wifemotherage, String wifeguradianname,
                                       String wifeaddress, String wifeperaddress, String witnessname1, String witnessaddress1,
                                       String witnessname2, String witnessaddress2, String hus_photo,
                                       String hus_sslcbook, String hus_marriagecertificate, String witness1_id_proof,
                                       String wife_photo, String wife_sslcbook, String witness2_id_proof,
                                       HashMap<String, ArrayList<String>> documentsUrlMap, HashMap<String, ArrayList<File>> documentFileListMap
            , String type, JsonHttpResponseHandler client) {
        // Sends a marriage registration with photos, SSLC books, a marriage certificate and
        // witness ID proofs, either as files or as stored references, then the couple's, parents'
        // and witnesses' details, with "func" = "marriageadd". Exceptions while building are
        // routed to the handler's failure callback.
        RequestParams params = new RequestParams();
        try {
            // Every file key is compared with equals, so the labels must match exactly, including
            // spellings such as "Witnes1 ID Proof".
            for (String key : documentFileListMap.keySet()) {
                ArrayList<File> list = documentFileListMap.get(key);

                if (key.equals("Husband photo")) {
                    File[] file = new File[list.size()];
                    list.toArray(file);
                    params.put("husphotofile[]", file);
                    params.put("husphotowhichfolder", "Direct");
                } else if (key.equals("Wife photo")) {
                    File[] wifePhotoFile = new File[list.size()];
                    list.toArray(wifePhotoFile);
                    params.put("wifephotofile[]", wifePhotoFile);
                    params.put("wifephotowhichfolder", "Direct");
                } else if (key.equals("Husband SSLC book")) {
                    File[] hussslcbook = new File[list.size()];
                    list.toArray(hussslcbook);
                    params.put("hussslcfile[]", hussslcbook);
                    params.put("hussslcwhichfolder", "Direct");
                } else if (key.equals("Wife SSLC book")) {
                    File[] wifessclbook = new File[list.size()];
                    list.toArray(wifessclbook);
                    params.put("wifesslcfile[]", wifessclbook);
                    params.put("wifesslcwhichfolder", "Direct");
                } else if (key.equals("Husband Marriage Certificate")) {
                    File[] marriageCertificateFile = new File[list.size()];
                    list.toArray(marriageCertificateFile);
                    params.put("Marriagecerfile[]", marriageCertificateFile);
                    params.put("Marriagecerwhichfolder", "Direct");
                } else if (key.equals("Witnes1 ID Proof")) {
                    File[] witness1File = new File[list.size()];
                    list.toArray(witness1File);
                    params.put("Witness1file[]", witness1File);
                    params.put("Witness1whichfolder", "Direct");
                } else if (key.equals("Witnes2 ID Proof")) {
                    File[] witness2File = new File[list.size()];
                    list.toArray(witness2File);
                    params.put("Witness2file[]", witness2File);
                    params.put("Witness2whichfolder", "Direct");
                }
            }
            // The reference map uses its own labels ("Husband's Photo", "Witness1 ID Proof") yet
            // fills the same which-folder names as the file loop, so a category sent both ways
            // ends with "Mydocument".
            for (String key : documentsUrlMap.keySet()) {
                ArrayList<String> list = documentsUrlMap.get(key);
                if (key.equals("Husband's Photo")) {
                    params.put("husphotodocument", TextUtils.join("##", list));
                    params.put("husphotowhichfolder", "Mydocument");
                } else if (key.equals("Wife's Photo")) {
                    params.put("wifephotodocument", TextUtils.join("##", list));
                    params.put("wifephotowhichfolder", "Mydocument");
                } else if (key.equals("Husband's SSLC Book")) {
                    params.put("hussslcdocument", TextUtils.join("##", list));
                    params.put("hussslcwhichfolder", "Mydocument");
                } else if (key.equals("Wife's SSLC Book")) {
                    params.put("wifesslcdocument", TextUtils.join("##", list));
                    params.put("wifesslcwhichfolder", "Mydocument");
                } else if (key.equals("Marriage Certificate (Temple/Mosque)")) {
                    params.put("Marriagecerdocument", TextUtils.join("##", list));
                    params.put("Marriagecerwhichfolder", "Mydocument");
                } else if (key.equals("Witness1 ID Proof")) {
                    params.put("Witness1document", TextUtils.join("##", list));
                    params.put("Witness1whichfolder", "Mydocument");
                } else if (key.equals("Witness2 ID Proof")) {
                    params.put("Witness2document", TextUtils.join("##", list));
                    params.put("Witness2whichfolder", "Mydocument");
                }
            }
            params.put("func", "marriageadd");
            params.put("userid", userID);
            params.put("district", district);
            params.put("taluk", taluk);
            // The argument named pachayath is sent under "panchayath".
            params.put("panchayath", pachayath);
            params.put("village", village);
            // The marriage date is sent under the parameter name "datofbirth", and the place of
            // marriage under "placeofmarrige".
            params.put("datofbirth", dateofmarriage);
            params.put("placeofmarrige", placeofmarriage);
            params.put("husname", husname);
            params.put("husnationality", husnationality);
            params.put("husdateofbirth", husdateofbirth);
            params.put("husmobile", husmobnum);
            params.put("husoccupation", husoccupation);
            params.put("husfather", husfathername);
            params.put("husfatherage", husfatherage);
            params.put("husmother", husmothername);
            params.put("husmotherage", husmotherage);
            // Both guardian names are sent under names spelled "guardiabname".
            params.put("husguardiabname", husguradianname);
            params.put("husaddress", husaddress);
            params.put("husperaddress", husperaddress);
            params.put("wifename", wifename);
            params.put("wifenationality", wifenationality);
            params.put("wifedateofbirth", wifedateofbirth);
            params.put("wifemobile", wifemobnum);
            params.put("wifeoccupation", wifeoccupation);
            params.put("wifefather", wifefathername);
            params.put("wifefatherage", wifefatherage);
            params.put("wifemother", wifemothername);
            params.put("wifemotherage", wifemotherage);
            params.put("wifeguardiabname", wifeguradianname);
            params.put("wifeaddress", wifeaddress);
            params.put("wifeperaddress", wifeperaddress);
            params.put("witnessonename", witnessname1);
            params.put("witnessoneaddress", witnessaddress1);
            params.put("witnesstwoname", witnessname2);
            params.put("witnesstwoaddress", witnessaddress2);
            // Queued on the async client after all parameters are set.
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
            client.sendFailureMessage(0, null, null, e);
        }

    }

    /**
     * Requests the news list for a user ("func" = "getnews"). If building fails, the handler is
     * not called.
     */
    public void getNews(String userID, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getnews");
            params.put("userid", userID);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches profile details for a user ("func" = "userdetails") through the async client.
     */
    public void getUser(String userID, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "userdetails");
            params.put("userid", userID);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the app's version name ("func" = "appversion"); the caller's handler interprets the
     * server's reply.
     */
    public void getVersion(String versionName, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "appversion");
            params.put("version", versionName);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the district list; "func" is the only parameter.
     */
    public void getDistrict(JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getdistrict");
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches panchayaths for the given district.
     */
    public void getPanchayath(String district, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getpanchayath");
            params.put("district", district);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Lists the documents already stored for a user ("func" = "documentlist"). These are the kind
     * of references the forms send through their document maps.
     */
    public void getCurrentDocument(String userId, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "documentlist");
            params.put("userid", userId);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the service centres for the given panchayath ("func" = "getakshayacenter").
     */
    public void getAkshayaCentre(String panchayath, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getakshayacenter");
            params.put("panchayath", panchayath);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the nationality argument under "nationality" with "func" = "getnationality".
     */
    public void getnationality(String nationality, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getnationality");
            params.put("nationality", nationality);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the state list; there are no parameters beyond "func".
     */
    public void getstate(JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getstate");
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the passport office list ("func" = "passportoffice").
     */
    public void getpassportoffice(JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "passportoffice");
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the religion list ("func" = "religion").
     */
    public void getreligion(JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "religion");
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches castes for a religion. The religion value goes under the parameter name "cast", the
     * same text as the func value.
     */
    public void getcast(String religion, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "cast");
            params.put("cast", religion);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the applying-for options ("func" = "applyfor").
     */
    public void getapplyfor(JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "applyfor");
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * The district value is sent under the parameter name "taluk".
     */
    public void gettaluk(String district, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "gettaluk");
            params.put("taluk", district);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * The argument named district is sent under the parameter name "village" with "func" =
     * "village".
     */
    public void getvillage(String district, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "village");
            params.put("village", district);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the police-station argument under "police_station" with the same func name.
     */
    public void getpolicestaction(String policeStation, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "police_station");
            params.put("police_station", policeStation);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * The argument named district is sent under "post" with "func" = "post".
     */
    public void getpost(String district, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "post");
            params.put("post", district);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches a user's transaction history ("func" = "getusertransactiondetails").
     */
    public void getUserAccountDetails(String user_id, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getusertransactiondetails");
            params.put("userid", user_id);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches a user's bill-payment history ("func" = "getbillpaymentdetails").
     */
    public void getUserBillPaymentDetails(String user_id, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "getbillpaymentdetails");
            params.put("userid", user_id);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Wraps JSON text in a UTF-8 body for the JSON-sending methods. If construction throws, for
     * example on null input, it returns null, and callers pass that null straight to the client.
     */
    public StringEntity toStringEntity(String jsonData) {
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(jsonData, "UTF-8");
        } catch (Exception e) {
        }
        return stringEntity;
    }

    /**
     * The caller builds the whole parameter set, including "func"; this method only posts it to
     * BASE_URL.
     */
    public void createUser(RequestParams jsonData, JsonHttpResponseHandler client) {
        getAsyncHttpClient().post(context, ApiConstants.BASE_URL, jsonData, client);
    }

    /**
     * Like createUser, this posts caller-built parameters unchanged, so "func" and the other
     * fields must already be in them.
     */
    public void forgotPW(RequestParams jsonData, JsonHttpResponseHandler client) {
        getAsyncHttpClient().post(context, ApiConstants.BASE_URL, jsonData, client);
    }

    /**
     * Sends a GET to BASE_URL with "users" appended directly, so whether a slash separates them
     * depends on how BASE_URL ends.
     */
    public void retrieveAllUsers(JsonHttpResponseHandler client) {
        getAsyncHttpClient().get(context, ApiConstants.BASE_URL + "users", client);
    }


    /**
     * Submits the verification code for a user under "otp" ("func" = "verificationcodesubmit").
     */
    public void activateUser(String userID, String activationCode, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "verificationcodesubmit");
            params.put("userid", userID);
            params.put("otp", activationCode);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Changes the password after checking the code: userid, otp and the new password are sent
     * together under "func" = "changepassword".
     */
    public void activateChangePW(String userID, String activationCode, String mPassword, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "changepassword");
            params.put("userid", userID);
            params.put("otp", activationCode);
            params.put("password", mPassword);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Stores files as a titled document ("func" = "adddocument"), all sent under
     * "uploaded_file[]". A failure while attaching, such as a missing file, is passed to the
     * handler's failure callback.
     */
    public void postDocuments(String userID, List<File> uploadFile, String documentTile, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        ArrayList<File> selectedImageFileList = new ArrayList<>();
        try {
            params.put("func", "adddocument");
            params.put("userid", userID);
            params.put("title", documentTile);
            // The array has one slot per list element, so a two-file list becomes a two-element
            // multipart array.
            File[] fileArray = new File[uploadFile.size()];
            uploadFile.toArray(fileArray);
            params.put("uploaded_file[]", fileArray);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
            client.sendFailureMessage(0, null, null, e);
        }
    }

    /**
     * Reports a payment result back to the server: amount, transaction id and status, as given,
     * under "func" = "paymentreturn".
     */
    public void postRechargeReponse(String userID, String amount, String transactionid, String status, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            params.put("func", "paymentreturn");
            params.put("userid", userID);
            params.put("amount", amount);
            params.put("transactionid", transactionid);
            params.put("status", status);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to send a new verification code for the user ("func" =
     * "resendotpverification").
     */
    public void requestActivationCode(String UserID, JsonHttpResponseHandler client) {
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("userid", UserID);
            requestParams.put("func", "resendotpverification");
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, requestParams, client);
        } catch (Exception e) {
        }
    }

    /**
     * Posts a login. The request body carries "func" = "login", the username and the password.
     */
    public void login(String userName, String password, String Token, String balance, JsonHttpResponseHandler client) {
        RequestParams params = new RequestParams();
        try {
            Log.i("Token", Token);
            params.put("func", "login");
            params.put("username", userName);
            params.put("password", password);
            getAsyncHttpClient().post(context, ApiConstants.BASE_URL, params, client);
        } catch (Exception e) {
            // A building exception is only printed here; no request is sent and the handler is not
            // told.
            System.out.println("e" + e);
        }

    }


    /**
     * Sends a profile update with an optional image file through the blocking sync client, so it
     * runs on the calling thread and must stay off the UI thread. "nation" is fixed to "India"
     * whatever the caller passes.
     */
    public void updateUser(String UserID, String Imagename, String Email, String Firstname
            , String Dateofbirth, String gender, String mobile_number, String Address
            , String district, String panchayath, String marrige, String income, String akshaya, JsonHttpResponseHandler client) {
        RequestParams requestParams = new RequestParams();
        try {

            requestParams.put("email", Email);
            requestParams.put("name", Firstname);
            requestParams.put("func", "profileupdate");
            requestParams.put("dateofbirth", Dateofbirth);
            requestParams.put("sex", gender);
            requestParams.put("phonenumber", mobile_number);
            requestParams.put("address", Address);
            requestParams.put("district", district);
            requestParams.put("panchayath", panchayath);
            requestParams.put("maritalstatus", marrige);
            requestParams.put("rationcardincom", income);
            requestParams.put("akshayacenter", akshaya);
            requestParams.put("userid", UserID);
            requestParams.put("nation", "India");
            // This inner try lets the update go out without the "image" part when the path does
            // not name a readable file. The exception is printed and the remaining fields are
            // kept.
            try {
                requestParams.put("image", new File(Imagename));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

        // Placed after both try blocks, so the request is sent even if building stopped early,
        // carrying only the parameters set before the failure.
        getSyncHttpClient().post(context, ApiConstants.BASE_URL, requestParams, client);
    }

    /**
     * Posts a JSON body to BASE_URL + "users/" + id through the blocking client. If toStringEntity
     * returned null, that null is passed on as the body.
     */
    public void updateUserSync(String appUserObjectId, String jsonData, JsonHttpResponseHandler client) {
        String apiURL = ApiConstants.BASE_URL + "users/" + appUserObjectId;
        getSyncHttpClient().post(context, apiURL, toStringEntity(jsonData), "application/json", client);
    }

    /**
     * Sends a DELETE to BASE_URL + "users/" + id. The result is only logged and nothing reaches
     * the caller, and the context argument is not used by this call.
     */
    public void deleteUser(Context context, String appUserObjectId) {
        String appUrl = ApiConstants.BASE_URL + "users/" + appUserObjectId;
        // The handler runs when the async request completes; its callbacks only write to the log.
        getAsyncHttpClient().delete(appUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Log.v("DELETEUSER", "SUCCESS " + bytes.toString());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.v("DELETEUSER", "FAILURE " + String.valueOf(statusCode) + throwable);
            }
        });
    }

    /**
     * Wraps the account id, user id and profile object in one JSON body and PUTs it to BASE_URL +
     * "users" as application/json. A JSONException from building the body skips the request, and
     * the handler is then not called.
     */
    public void updateProfileAdditional(String AccountID, String userID
            , JSONObject profile, final AsyncHttpResponseHandler client) {
        JSONObject json = new JSONObject();
        try {
            json.put("account_id", AccountID);
            json.put("user_id", userID);
            json.put("profile", profile);
            Log.i("profileJsonIva", json.toString());
            // The handler is declared final and sent as-is. toStringEntity makes the body from the
            // JSON text, and a null body is possible if that conversion fails.
            getAsyncHttpClient().put(context, ApiConstants.BASE_URL + "users", toStringEntity(json.toString())
                    , "application/json", client);
        } catch (JSONException e) {
        }
    }


}
