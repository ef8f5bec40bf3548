/*
 * Shows the wallet's main menu after sign-in: a three-item grid, a set of service tiles, a
 * recharge button, the stored balance, an ad banner and a horizontal news strip. onCreate binds
 * the views first. Only when the launching intent carries extras does it then read the user id,
 * register a phone-state receiver, wire the grid, logout and tile handlers, and request news from
 * the server. Each grid item or tile passes the user id and an ApiConstants fragment type to
 * HomePageActivity, while recharge opens RechargeActivity. onResume refreshes the balance text
 * whenever the screen comes back, and onDestroy unregisters the receiver.
 */
package com.pelreto.ewallet.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.adapter.GridMenuAdapter;
import com.pelreto.ewallet.adapter.NewsRecyclerAdapter;
import com.pelreto.ewallet.api.CommunicationManager;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.helper.ResponseHelper;
import com.pelreto.ewallet.helper.SharedPreferencesHelper;
import com.pelreto.ewallet.listners.MyCallListener;
import com.pelreto.ewallet.models.NewsModel;
import com.pelreto.ewallet.utilities.Utilities;
import com.theunio.sharedresources.helper.DialogHelper;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuDisplayActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static final String TAG = "SignInActivity";

    @Bind(R.id.news_RV)
    RecyclerView news_RV;
    @Bind(R.id.adView)
    AdView mAdView;

    @Bind(R.id.my_balance_LLout)
    LinearLayout my_balance_LLout;
    @Bind(R.id.TV_current_balance)
    TextView TV_current_balance;
    @Bind(R.id.BTN_recharge)
    Button BTN_recharge;
    @Bind(R.id.payment_LLout)
    LinearLayout payment_LLout;
    @Bind(R.id.idcard_LLout)
    LinearLayout idcard_LLout;
    @Bind(R.id.PSC_LLout)
    LinearLayout PSC_LLout;
    @Bind(R.id.EDistrict_LLout)
    LinearLayout EDistrict_LLout;
    @Bind(R.id.marriage_LLout)
    LinearLayout marriage_LLout;
    @Bind(R.id.passport_LLout)
    LinearLayout passport_LLout;
    @Bind(R.id.plus_one_LLout)
    LinearLayout plus_one_LLout;
    @Bind(R.id.my_balance)
    TextView my_balance;

    @Bind(R.id.logout_image)
    ImageView logout_image;
    /**
     * This editor is static, so it is shared by all instances. A fresh one is taken from
     * preferences each time logout is tapped.
     */
    private static SharedPreferences.Editor mEditPrefs;
    SharedPreferences preferences;
    SharedPreferences.Editor  preferences_edit;
    /**
     * Set from the userId extra in onCreate. It stays null when that extra is absent, and is then
     * passed on as null to the receiver, the news request and every screen opened from here.
     */
    String userId;
    NewsRecyclerAdapter newsRecyclerAdapter;
    ArrayList<NewsModel> newsArrayModel;
    DialogHelper dialogHelper;
    /**
     * Registered only on the extras path of onCreate. It stays null otherwise, and onDestroy
     * relies on that null to skip unregistering.
     */
    MyCallListener callListener;


    GridView simpleGrid;
    /**
     * These two arrays run in parallel and are passed together to GridMenuAdapter: index i pairs
     * an icon resource with a label string. Their order must match the positions handled in
     * onItemClick.
     */
    int logo[] = {R.mipmap.profile2, R.drawable.my_cash, R.drawable.documents};
    int logoname[] = {R.string.my_profile, R.string.my_cash, R.string.documents};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_menu_dispaly);
        // This must follow setContentView directly. It fills the @Bind fields from the inflated
        // layout, and every line below dereferences them.
        ButterKnife.bind(this);
        // The Mobile Ads SDK is initialized with the app id before the banner's first request is
        // built and loaded.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        logout_image.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // Without extras the screen still shows its layout, the ad and (from onResume) the
        // balance. It attaches no grid, logout or tile handlers and fetches no news.
        if (extras != null) {
            if (extras.containsKey("userId")) {
                setUserId(extras.getString("userId"));
            }
            // The receiver takes userId as it stands here, so the extra must be read first. It
            // receives phone-state change broadcasts until onDestroy.
            registerReceiver(callListener = new MyCallListener(userId), new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            simpleGrid = (GridView) findViewById(R.id.simpleGridView);
            GridMenuAdapter gridMenuAdapter = new GridMenuAdapter(getApplicationContext(), logo,logoname);
            simpleGrid.setAdapter(gridMenuAdapter);
            simpleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Grid positions 0, 1 and 2 open My profile, My cash and Documents.
                    if(position ==0){
                        goToHomeActivity(MenuDisplayActivity.this.userId,ApiConstants.MYPROFILE);
                    }else if(position ==1){
                        goToHomeActivity(MenuDisplayActivity.this.userId,ApiConstants.MYCASH);
                    }else if(position ==2){
                        goToHomeActivity(MenuDisplayActivity.this.userId,ApiConstants.DOCUMENTS);
                    }
                }
            });
            logout_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // preferences is assigned further down in onCreate, but a click can only
                    // arrive after onCreate returns, so it is set by then. Logout clears every key
                    // in the loginStatus preferences synchronously with commit. It then opens
                    // SignInActivity with CLEAR_TOP, which drops any activities above an existing
                    // sign-in screen, and finish removes this one.
                    mEditPrefs = preferences.edit();
                    mEditPrefs.clear();
                    mEditPrefs.commit();
                    Intent intent=new Intent(MenuDisplayActivity.this,SignInActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
            Log.i("InsideGcmfun", "insideOncreate");
            // init must run before fetchNews, because it creates the dialogHelper that fetchNews
            // shows at once.
            init();
            preferences = getSharedPreferences("loginStatus", MODE_PRIVATE);
            preferences_edit = preferences.edit();
            // showDialog is true, so a progress dialog stays up until the news response arrives.
            fetchNews(userId, true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate: the receiver is unregistered only when the extras
        // path created it.
        if (callListener != null) {
            unregisterReceiver(callListener);
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // Runs on first display and again after returning from any screen opened here, such as
        // recharge, so a balance stored meanwhile appears. A null balance leaves the text as it
        // was; otherwise the formatted amount is shown followed by "/-".
        String currentBalance=SharedPreferencesHelper.getCurrentBalance(this);
        if(currentBalance!=null){
            String cash=ApiConstants.changeCashFormat(currentBalance);
            my_balance.setText(cash + "/-");}}
    public void keyboardHide(LinearLayout laout, String memberId){
        // Makes a tap on the given layout close the soft keyboard.
        laout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
            }
        });
    }
    protected void hideKeyboard(View view)
    {
        InputMethodManager in = (InputMethodManager ) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. The window
        // token ties the request to the window that holds the tapped view.
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * The recharge button and every tile share this activity as their click listener, so onClick
     * tells them apart by view id. Because it dereferences bound fields, init must run after
     * ButterKnife.bind.
     */
    void init() {
        dialogHelper = new DialogHelper(this);
        BTN_recharge.setOnClickListener(this);
        idcard_LLout.setOnClickListener(this);
        PSC_LLout.setOnClickListener(this);
        EDistrict_LLout.setOnClickListener(this);
        marriage_LLout.setOnClickListener(this);
        passport_LLout.setOnClickListener(this);
        payment_LLout.setOnClickListener(this);
        plus_one_LLout.setOnClickListener(this);
    }



    public MenuDisplayActivity() {
    }

    public String getCurrentUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean hasUserId() {
        // True once a userId extra has been stored, and false when onCreate found none.
        return this.getCurrentUserId() != null;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sign_in, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up/home button closes this screen. The item is still passed to the superclass,
            // and its return value becomes the result.
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    void goToRegisterScreen() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * Opens HomePageActivity with the given user and the fragment type to show.
     */
    void goToHomeActivity(String userId, int fragtype) {
        // fragtype tells HomePageActivity which section to open, using the ApiConstants value
        // chosen by the grid or a tile. isFromLogin is true on every launch from this screen.
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("fragtype",fragtype);
        intent.putExtra("isFromLogin", true);
        startActivity(intent);
    }
    /**
     * Fetches the news list for memberId and fills news_RV. The progress dialog is shown first and
     * hidden in every outcome: success, either failure overload, or no network, where no request
     * is sent. Only a response that ResponseHelper.isSuccess accepts is parsed; otherwise news_RV
     * keeps whatever adapter it already had.
     */
    private void fetchNews(final String memberId,boolean showDialog) {
        if(showDialog) {
            dialogHelper.showProgress();
        }
        dialogHelper.showProgress();

        if (Utilities.isNetworkAvailable(this)) {
            CommunicationManager.getInstance(this).getNews(memberId, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    dialogHelper.hideProgress();
                    Log.i("JSONPROFILE", response.toString() + " " + memberId);

                    // A new list is made for each response, so repeated fetches don't append to
                    // earlier results.
                    newsArrayModel=new ArrayList<NewsModel>();
                    if (ResponseHelper.isSuccess(response)) {

                        try {
                            // Each newsdetails element is turned back into JSON text and mapped
                            // onto NewsModel by Gson, so the response keys must match NewsModel's
                            // fields. If newsdetails is missing, the JSONException skips the
                            // adapter setup entirely. Items already added before the exception
                            // never reach the adapter, because setAdapter comes after the loop.
                            JSONArray newsArray = response.getJSONArray("newsdetails");
                            for (int newsIndex = 0; newsIndex < newsArray.length(); newsIndex++) {
                                JSONObject newsObject = (JSONObject) newsArray.get(newsIndex);
                                String newsJSON = newsObject.toString();
                                Gson gson = new Gson();
                                NewsModel newsModel = gson.fromJson(newsJSON, NewsModel.class);
                                newsArrayModel.add(newsModel);
                            }
                            // The adapter receives the parsed list, the member id and the literal
                            // 1. It is built only once the whole array has parsed.
                            newsRecyclerAdapter=new NewsRecyclerAdapter(MenuDisplayActivity.this,newsArrayModel,memberId, 1);
                            news_RV.setAdapter(newsRecyclerAdapter);

                        /*Slide right to left*/
                            news_RV.setLayoutManager(new LinearLayoutManager(MenuDisplayActivity.this, LinearLayoutManager.HORIZONTAL,true));
                            // The scroll is posted so it runs after the new adapter and reversed
                            // horizontal layout manager have laid out. It then animates toward the
                            // end of the list; with 5 items the target is getItemCount(), i.e. 5.
                            news_RV.post(new Runnable() {
                                @Override
                                public void run() {
                                    news_RV.smoothScrollToPosition(newsRecyclerAdapter.getItemCount());
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    dialogHelper.hideProgress();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    dialogHelper.hideProgress();
                }
            });
        } else {
            // With no network the request is skipped, and the dialog shown above is dismissed
            // straight away.
            dialogHelper.hideProgress();
        }}
    private void redirectToRechargeActivity(){
        Intent intent = new Intent(this, RechargeActivity.class);
        intent.putExtra("userId", this.userId);
        // Started with request code 1. When the user returns, onResume re-reads the stored balance
        // and shows any new value.
        startActivityForResult(intent, 1);
    }
    @Override
    public void onClick(View v) {
        // Ids are read from the bound views, not compared with R constants. Recharge and the five
        // tiles from idcard to passport form one else-if chain, while payment and plus-one are
        // each checked by a separate if after it.
        if(v.getId()==BTN_recharge.getId()){
            redirectToRechargeActivity();
        }
        else if(v.getId()==idcard_LLout.getId()){
            // Each tile maps to one ApiConstants fragment type. For example, the id card tile
            // opens HomePageActivity with fragtype IDCARD and the current userId.
            goToHomeActivity(this.userId,ApiConstants.IDCARD);
        }
        else if(v.getId()==PSC_LLout.getId()){
            goToHomeActivity(this.userId,ApiConstants.PSC);
        }
        else if(v.getId()==EDistrict_LLout.getId()){
            goToHomeActivity(this.userId,ApiConstants.EDISTRICT);
        }
        else if(v.getId()==marriage_LLout.getId()){
            goToHomeActivity(this.userId,ApiConstants.MARRIAGE);
        }
        else if(v.getId()==passport_LLout.getId()){
            goToHomeActivity(this.userId,ApiConstants.PASSPORT);
        }
        if(v.getId()==payment_LLout.getId()){
            goToHomeActivity(this.userId,ApiConstants.BILL);
        }
        if(v.getId()==plus_one_LLout.getId()){
            goToHomeActivity(this.userId,ApiConstants.PLUSONE);
        }
    }


}
