/*
 * Shows a member's current cash balance and transaction history, with a recharge action.
 * onCreateView inflates the layout, binds the views, wires the recharge click and then requests
 * the account details. On success the handler refills cashAccountModelsList and passes it to
 * populateGuiByUser, which builds a fresh adapter and stores the balance in shared preferences.
 * Coming back from any activity started for a result triggers the same fetch again. The static
 * fromLogin and userId set in newInstance are shared by all instances and go into the recharge and
 * edit-profile intents.
 */
package com.pelreto.ewallet.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.pelreto.ewallet.activities.RechargeActivity;
import com.pelreto.ewallet.adapter.CashAccountDetailsRecyclerAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.auth.UserAuthResponse;
import com.pelreto.ewallet.calbacks.EditProfileCallback;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.helper.SharedPreferencesHelper;
import com.pelreto.ewallet.models.CashAccountModel;
import com.pelreto.ewallet.models.User;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for TV_recharge in init, and as an EditProfileCallback whose
 * only effect here is a toast.
 */
public class CashAccountDetailsFragment extends Fragment
implements EditProfileCallback, View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 1;

    public static final int REQUEST_CODE_EDIT_PROFILE = 1000;
    static boolean fromLogin = false;
    public static boolean fetchProfile = true;
    boolean editMode = false;

    User user;
    View view;
    DialogHelper dialogHelper;
    UserAuthResponse userAuthResponse;
    JSONObject profileJsonObject;
    @Bind(R.id.recyclerView_trans_hist)
    RecyclerView recyclerView_trans_hist;
    @Bind(R.id.TV_recharge)
    TextView TV_recharge;

    @Bind(R.id.TV_current_balance)
    TextView TV_current_balance;
    String memberId;
    String phoneNO;
    String[] autherIdsfromserver;
    String[] autographsFromServer;
    int flagCall = 0;
    ArrayList<String> arrayListName = new ArrayList<>();
    ArrayList<String> arrayListImages = new ArrayList<>();
    String username = "";
    String accountId = "";
    String[] allContacts = null;
    /**
     * Written only by newInstance, so it stays empty for fragments made with getInstance, and each
     * newInstance call overwrites it for every instance.
     */
    static String userId = "";
    CashAccountDetailsRecyclerAdapter cashAccountDetailsRecyclerAdapter;
    /**
     * Builds a fragment without arguments, so memberId stays null unless setMemberId is called
     * before onCreateView runs the fetch.
     */
    public static CashAccountDetailsFragment getInstance() {
        return new CashAccountDetailsFragment();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * True once a member id has been set, either by newInstance, by setMemberId or from the
     * arguments in onCreate.
     */
    public boolean isMemberProfile() {
        return getMemberId() != null;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * fromLogin and userId are static, so every instance shares them: the last call here
     * decides what the recharge and edit-profile intents carry.
     */
    public static CashAccountDetailsFragment newInstance(String memberId, boolean isFromLogin) {
        fromLogin = isFromLogin;
        CashAccountDetailsFragment fragment = new CashAccountDetailsFragment();
        fragment.setMemberId(memberId);
        Bundle args = new Bundle();
        // Keeping the id in the arguments lets onCreate restore it when the system recreates the
        // fragment without calling newInstance.
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        CashAccountDetailsFragment.userId = memberId;
        Log.i("String memberId", "ProfileDetailsFragment");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance fragments have no arguments, so memberId then keeps whatever setMemberId
        // gave it.
        if (getArguments() != null) {
            setMemberId(getArguments().getString("memberId"));
        }
    }

    String []strArrAutograph,strArrDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.cash_account_details_fragments, container, false);
        // Binding must come before init, which sets a listener on TV_recharge, and before the
        // fetch, whose result writes to the bound views.
        ButterKnife.bind(this,view);
        init();
        Log.i("onCreateView","onCreateView");
        // The fetch runs each time the view is recreated, so returning from the back stack reloads
        // balance and history.
        fetchUserAccountDetails(memberId, false);
        return view;
    }
    /**
     * One list object shared by the success handler and every adapter built from it; it is
     * cleared, not replaced, on each successful fetch.
     */
    ArrayList<CashAccountModel> cashAccountModelsList = new ArrayList<>();
    /**
     * The adapter is built on the field list that onSuccess fills. The formatted balance, not the
     * raw value, is shown with "/-"; the raw value is saved to shared preferences.
     */
    private void populateGuiByUser(ArrayList<CashAccountModel> cashAccountModels, String balance) {
        // Each successful fetch sets a new adapter and layout manager, replacing those from the
        // previous fetch.
        cashAccountDetailsRecyclerAdapter = new CashAccountDetailsRecyclerAdapter(getActivity(), cashAccountModelsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false);
        recyclerView_trans_hist.setLayoutManager(linearLayoutManager);
        recyclerView_trans_hist.setAdapter(cashAccountDetailsRecyclerAdapter);
        String cash = ApiConstants.changeCashFormat(balance);
        TV_current_balance.setText(cash + "/-");
        SharedPreferencesHelper.updateCurrentBalance(getContext(),balance);
    }

    private void redirectToRechargeActivity() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        intent.putExtra("userId", userId);
        // Request code 1 is not checked in onActivityResult, which refetches after any result, so
        // the balance refreshes on return from recharge.
        startActivityForResult(intent, 1);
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

        // The fetch calls dialogHelper, so init must run before fetchUserAccountDetails.
        dialogHelper = new DialogHelper(getActivity());
        TV_recharge.setOnClickListener(this);
    }

    private void fetchUserAccountDetails(String memberId, boolean showDialog) {
        if (showDialog)
            dialogHelper.showProgress();
        dialogHelper.showProgress();
        // Without a network connection no request is sent; an alert is shown and the progress
        // indicator is hidden.
        if (Utilities.isNetworkAvailable(getActivity())) {
            CommunicationManager.getInstance(getActivity()).getUserAccountDetails(memberId, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // Progress is hidden before the detach check, so it does not stay up when the
                    // fragment has left its activity.
                    dialogHelper.hideProgress();
                    // The response can arrive after the fragment is detached; the toast, adapter
                    // and preferences all need the activity or context.
                    if (getActivity() == null) {
                        return;
                    }
                    // If reading the history throws after the balance was read, the catch leaves
                    // that balance with an empty, freshly cleared list, and the screen still
                    // updates.
                    String balance = "0";
                    Log.i("JSONPROFILE", response.toString() + " " + memberId);
                    if (ResponseHelper.isSuccess(response)) {
                        // drop the previous history so a re-fetch does not duplicate entries
                        cashAccountModelsList.clear();
                        try {
                            balance = ResponseHelper.getString(response, "current_balance");
                            // A missing transactiondetails key throws JSONException, which the
                            // catch below absorbs.
                            JSONArray jsonArray = (JSONArray) response.get("transactiondetails");
                            for (int i = 0; i<jsonArray.length(); i++){
                                // org.json returns an object element as its JSON text, which Gson
                                // then maps onto CashAccountModel.
                                String accJson = jsonArray.getString(i);
                                Gson gson = new Gson();
                                CashAccountModel cashAccountModel = gson.fromJson(accJson, CashAccountModel.class);
                                cashAccountModelsList.add(cashAccountModel);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A literal "null" balance string becomes "0.0" before it is formatted,
                        // shown and saved.
                        if(balance.equals("null"))
                            balance = "0.0";
                        populateGuiByUser(cashAccountModelsList, balance);
                    } else {
                        // A well-formed response that is not a success shows the server's message
                        // and leaves the current screen unchanged.
                        Toast.makeText(getActivity(), ResponseHelper.getMessage(response), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    //hide dialog, show error msg
                    dialogHelper.hideProgress();
                    // errorResponse may be null when the error body was not JSON; handleError
                    // receives it as is.
                    ResponseHelper.handleError(getActivity(), errorResponse);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                    // This overload fires when the body could not be parsed as JSON, so no error
                    // object is available and null is passed.
                    ResponseHelper.handleError(getActivity(), null);
                }
            });
        } else {
            //show error msg, hide dialog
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

        // Runs for every request and result code, including cancelled results, so any return
        // reloads the account.
        fetchUserAccountDetails(memberId, false);
    }

    private void loadImageWithGlide(String url, ImageView ivImg) {
        try {
            Glide.with(view.getContext()).load(url).placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).dontAnimate().into(ivImg);
        } catch (Exception e) {
        }
    }

    Dialog dialog;
    @Override
    public void onClick(View view) {
        // Clicks on any view other than TV_recharge that reach this listener open the edit-profile
        // screen.
        if (view.getId() == TV_recharge.getId()) {
            redirectToRechargeActivity();
        } else {
            redirectToEditProfile();
        }
        if (dialog == null) {
            return;
        }
        TextView TV_receipt = (TextView) dialog.findViewById(R.id.TV_receipt);

        if (view.getId() == TV_receipt.getId()) {

        }
    }


    private void redirectToEditProfile() {
        Intent editProfileIntent = new Intent(getActivity(), EditProfileActivity.class);
        // Both extras come from the static fields, so they reflect the most recent newInstance
        // call rather than this instance's memberId.
        editProfileIntent.putExtra("userId", userId);
        editProfileIntent.putExtra("isFromLogin", fromLogin);
        startActivity(editProfileIntent);
    }
}
