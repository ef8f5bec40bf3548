/*
 * Shows one user's profile and lets it be edited. onCreateView inflates and binds the layout,
 * creates the dialog helper, then requests the user for memberId through CommunicationManager. On
 * a success response the "User_details" JSON is parsed with Gson into a User, whose values fill
 * the text views and avatar; its image and first name are also saved to the "loginStatus"
 * preferences. Tapping btnEdit starts EditProfileActivity for a result, and an OK result for
 * REQUEST_CODE_EDIT_PROFILE fetches the profile again.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.EditProfileActivity;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.auth.UserAuthResponse;
import com.pelreto.ewallet.calbacks.EditProfileCallback;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.models.User;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Serves as btnEdit's click listener, and as an EditProfileCallback whose onProfileUpdated only
 * shows a toast.
 */
public class ProfileDetailsFragment extends Fragment implements EditProfileCallback, View.OnClickListener{

    @Bind(R.id.TV_user_name)
    TextView TV_user_name;
    @Bind(R.id.btnEdit)
    View btnEdit;
    @Bind(R.id.btnBack)
    View btnBack;
    @Bind(R.id.imgAvatar)
    ImageView imgAvatar;
    @Bind(R.id.btn_capture_prof_img)
    ImageView btn_capture_prof_img;
    @Bind(R.id.txtEmail)
    TextView txtEmail;
    @Bind(R.id.txtPhoneNo)
    TextView txtPhoneNo;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.txtDate_of_birth)
    TextView txtDate_of_birth;
    @Bind(R.id.txtgender)
    TextView txtgender;
    @Bind(R.id.txtmarrital_status)
    TextView txtmarrital_status;
    @Bind(R.id.txtakshaya_center)
    TextView txtakshaya_center;
    @Bind(R.id.txtration_card_incom)
    TextView txtration_card_incom;


    /**
     * Static, so one value is shared by every instance; the latest newInstance call sets it, and
     * redirectToEditProfile forwards it as the "isFromLogin" extra.
     */
    static boolean fromLogin = false;
    boolean editMode = false;
    int flagCall = 0;


    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public static ProfileDetailsFragment getInstance(){
        return new ProfileDetailsFragment();
    }

    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to tell the
     * edit screen's result apart.
     */
    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    View view;
    JSONObject profileJsonObject;
    UserAuthResponse userAuthResponse;
    ArrayList<String> arrayListName = new ArrayList<>();
    ArrayList<String> arrayListImages = new ArrayList<>();
    String[] strArrAutograph, strArrDate;
    SharedPreferences preferences;
    public static boolean fetchProfile = true;
    private static final int PERMISSION_REQUEST_CODE = 1;
    String[] autherIdsfromserver, autographsFromServer;
    String phoneNO,username = "", accountId = "", memberId;

    /**
     * True for any non-null memberId, including an empty string.
     */
    public boolean isMemberProfile(){
        return getMemberId() != null;
    }

    public String getMemberId(){
        return memberId;
    }

    public void setMemberId(String memberId){
        this.memberId = memberId;
    }

    SharedPreferences.Editor preferences_edit;
    String userId = "";

    String[] allContacts = null;

    /**
     * memberId is set on the instance and also stored in the arguments bundle, so onCreate can
     * restore it when the framework recreates the fragment from its arguments.
     */
    public static ProfileDetailsFragment newInstance(String memberId,boolean isFromLogin) {
        fromLogin = isFromLogin;
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
        fragment.setMemberId(memberId);
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    DialogHelper dialogHelper;
    User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            setMemberId(getArguments().getString("memberId"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profile_details, container, false);
        // Views must be bound here, before init and the fetch, because the response handler writes
        // into them.
        ButterKnife.bind(this, view);

        // init has to run before fetchUserProfile, which calls dialogHelper immediately.
        init();
        btn_capture_prof_img.setVisibility(View.GONE);
        Log.i("onCreateView", "onCreateView");

        fetchUserProfile(memberId,false);
        btnEdit.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);

        btnEdit.setOnClickListener(this);
        // The editor opened here is what populateGuiByUser writes through when the profile
        // response arrives.
        preferences = getActivity().getSharedPreferences("loginStatus", Context.MODE_PRIVATE);
        preferences_edit = preferences.edit();


        return view;
    }

    private void populateGuiByUser(User user){

        imgAvatar.invalidate();
        loadImageWithGlide(user.getImage(), imgAvatar);
        // commit writes the avatar URL and first name synchronously under "pforimage" and
        // "profname".
        preferences_edit.putString("pforimage",user.getImage());
        preferences_edit.putString("profname",user.getFirstname());
        preferences_edit.commit();
        TV_user_name.setText(user.getFirstname());
        txtEmail.setText(user.getEmail());
        txtDate_of_birth.setText(user.getDob());
        txtgender.setText(user.getGender());
        txtmarrital_status.setText(user.getMaritalstatus());
        txtakshaya_center.setText(user.getAkshayacenter());
        txtration_card_incom.setText(user.getRetioncardincom());
        String city = user.getAddress();
        if (city == null){
            city = "";
        }
        String district = user.getDistrict();
        if (district == null){
            district = "";
        }
        String Panchayath = user.getPanchayath();
        if (Panchayath == null){
            Panchayath = "";
        }
        // Null parts become empty strings first, e.g. address "12 Main St", Panchayath null and
        // district "D" give "12 Main St\n, D"; when all three are empty the text would be "\n, ",
        // so it is replaced below.
        String address = city +"\n"+ Panchayath +", "+ district;
        txtAddress.setText(address);
        if (city.isEmpty() && district.isEmpty() && Panchayath.isEmpty()){
            txtAddress.setText("Address not updated");
        }
        txtPhoneNo.setText(user.getMobile());
    }


    private void extractParams() {

    }

    private void editProfile() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void init() {
        dialogHelper = new DialogHelper(getActivity());
    }


    /**
     * The progress dialog is hidden again in the no-network branch and in each response callback.
     */
    private void fetchUserProfile(String memberId,boolean showDialog) {
        if (showDialog){
            dialogHelper.showProgress();
        }

        dialogHelper.showProgress();
        if (Utilities.isNetworkAvailable(getActivity())) {

            CommunicationManager.getInstance(getActivity()).getUser(memberId,new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    Log.i("JSONPROFILE", response.toString()+" "+memberId);
                    // Only a response that ResponseHelper treats as a success updates the screen;
                    // otherwise the views keep their earlier contents.
                    if (ResponseHelper.isSuccess(response)) {

                        String userJSON = ResponseHelper.getString(response, "User_details");
                        Gson gson = new Gson();

                        User updatedUser = gson.fromJson(userJSON, User.class);
                        // userId stays "" until a profile loads; redirectToEditProfile sends it as
                        // the "userId" extra.
                        userId = updatedUser.getId();
                        Log.i("userId", userId);
                        user = updatedUser;
                        populateGuiByUser(updatedUser);


                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), null);
                }
            });
        } else {
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    @Override
    public void onProfileUpdated() {
        Toast.makeText(getActivity(), "Profile updated", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled edit, or a result for another request code, does not
        // refetch.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT_PROFILE) {
            fetchUserProfile(memberId,true);
        }
    }


    private void loadImageWithGlide(String url, ImageView ivImg) {
        try {
            // The placeholder shows while loading and when the load fails; any exception thrown
            // while starting the load is caught and ignored, leaving the image unchanged.
            Glide.with(view.getContext())
                    .load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .dontAnimate()
                    .into(ivImg);
        }catch (Exception ex){

        }

    }

    @Override
    public void onClick(View view) {
        // Only btnEdit is given this listener, so the clicked view is not checked.
        redirectToEditProfile();
    }

    private void redirectToEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFromLogin",fromLogin);
        // Started for a result so that onActivityResult can refresh the profile after a save.
        startActivityForResult(intent, REQUEST_CODE_EDIT_PROFILE);
    }
}
