/*
 * Shows a user's profile inside its host activity and sends the user to the edit-profile screen,
 * reloading the profile from the server when an edit succeeds. onCreateView inflates the layout,
 * binds views through the generated binder and builds the dialog helper that fetchUserProfile
 * relies on, so a fetch must not start before the view exists. redirectToEditProfile starts the
 * editor with REQUEST_CODE_EDIT_PROFILE. onActivityResult handles only that code with RESULT_OK,
 * calling fetchUserProfile, whose success handler stores the parsed User and its id for the next
 * edit. The member id given to newInstance decides whether the screen counts as a member profile.
 */
package com.pelreto.ewallet.fragments;

import android.app.Activity;
import android.content.Intent;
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

public class RechargeFragment extends Fragment implements EditProfileCallback , View.OnClickListener {


    @Bind(R.id.TV_user_name) TextView TV_user_name;

    @Bind(R.id.btnEdit) View btnEdit;


    @Bind(R.id.imgAvatar) ImageView imgAvatar;
    @Bind(R.id.btn_capture_prof_img) ImageView btn_capture_prof_img;

    UserAuthResponse userAuthResponse;


    DialogHelper dialogHelper;

    /**
     * startActivityForResult and onActivityResult must both use this constant, or the reload after
     * editing never runs.
     */
    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    public static boolean fetchProfile = true;
    /**
     * Leaves memberId null, so isMemberProfile returns false. fromLogin keeps whatever value the
     * most recent newInstance call set.
     */
    public static RechargeFragment getInstance() {
        return new RechargeFragment();
    }

    View view;
    boolean editMode = false;
    int flagCall = 0;


    ArrayList<String> arrayListName = new ArrayList<>();
    ArrayList<String> arrayListImages = new ArrayList<>();

    public boolean isEditMode() {
        return editMode;
    }
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    private static final int PERMISSION_REQUEST_CODE = 1;

    String memberId;
    /**
     * Static, so every instance shares it. For example, newInstance(a, true) followed by
     * newInstance(b, false) makes both fragments pass false to the edit screen.
     */
    static boolean fromLogin=false;

    /**
     * True exactly when a member id was supplied through setMemberId, as newInstance does;
     * getInstance leaves it null.
     */
    public boolean isMemberProfile() {
        return getMemberId()!=null;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    String username="",accountId="",phoneNO;
    /**
     * Starts empty and is replaced only when a profile fetch succeeds, so opening the editor
     * before then sends an empty id.
     */
    String userId="";
    String[] strArrDate;
    String[] autherIdsfromserver;
    String[] autographsFromServer;


    public static RechargeFragment newInstance(String memberId,boolean isFromLogin) {
        fromLogin=isFromLogin;
        RechargeFragment fragment = new RechargeFragment();
        fragment.setMemberId(memberId);
        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    User user;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.profile_details, container, false);
        // Fills the @Bind fields through RechargeFragment$$ViewBinder. This must run before
        // btn_capture_prof_img is used below, since that field is null until binding.
        ButterKnife.bind(this, view);
        init();
        btn_capture_prof_img.setVisibility(View.GONE);
        Log.i("onCreateView", "onCreateView");

        return view;
    }

    private void extractParams() {
    }

    private void editProfile() {
    }

    JSONObject profileJsonObject;



    @Override
    public void onResume() {
        super.onResume();
    }





    private void init() {
        // Uses getActivity(), which is available here because init is called from onCreateView
        // while the fragment is attached.
        dialogHelper = new DialogHelper(getActivity());
    }

    String[] strArrAutograph;
    /**
     * Requests the member's record asynchronously. user and userId change only when the success
     * callback runs. The progress indicator is hidden on every outcome shown: success, either
     * failure form, or no network.
     */
    private void fetchUserProfile(final String memberId, boolean showDialog){
        if (showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();
        if(Utilities.isNetworkAvailable(getActivity())){
            CommunicationManager.getInstance(getActivity()).getUser(memberId, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    //check response is fetched well
                    Log.i("JSONPROFILE", response.toString()+ " "+ memberId);
                    if(ResponseHelper.isSuccess(response)){
                        // The user record sits under User_details, and Gson maps it onto User. A
                        // successful fetch replaces both user and userId together.
                        String userJSON = ResponseHelper.getString(response, "User_details");
                        /**
                         * Data fetched from server to pojo class
                         */
                        Gson gson = new Gson();
                        User updatedUser = gson.fromJson(userJSON, User.class );
                        userId = updatedUser.getId();
                        Log.i("userId", userId);
                        user = updatedUser;

                    }else{
                        // When the server reports failure, the toast shows the server's own
                        // message rather than fixed text.
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                // The library calls this overload when the error body is not JSON. It passes null,
                // so handleError works without a response body.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    ResponseHelper.handleError(getActivity(), null);
                }
            });
        }else{
            dialogHelper.showValidationAlert(R.string.connection_error, R.string.connection_error_msg);
            dialogHelper.hideProgress();
        }
    }

    @Override
    public void onProfileUpdated() {
        Toast.makeText(getActivity(),"Profile updated", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed edits leave the current profile data as it is. Only RESULT_OK for
        // the edit request triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_PROFILE:
                    //Re load data after edit
                      fetchUserProfile(memberId, true);
                    break;
            }
        }
    }


    /**
     * Shows the avatar placeholder both while loading and when loading fails, with no crossfade.
     * Any exception, for example from a null view before onCreateView, is swallowed, so the image
     * simply stays as it was.
     */
    private void loadImageWithGlide(String url, ImageView ivImg) {
        try {

            Glide.with(view.getContext())
                    .load(url)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .dontAnimate()
                    .into(ivImg);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onClick(View v) {
        redirectToEditProfile();
    }

    String[] allContacts=null;
    private void redirectToEditProfile() {
        // Sends the last fetched user id and the shared fromLogin flag. The result returns to
        // onActivityResult under REQUEST_CODE_EDIT_PROFILE, which is what triggers the reload.
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFromLogin",fromLogin);
        startActivityForResult(intent, REQUEST_CODE_EDIT_PROFILE);
    }

}
