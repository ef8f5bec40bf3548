/*
 * Shows news items as cards, each with a headline, body text and an image that Glide loads from
 * ApiConstants.NEWSIMAGEPATH plus the item's photo name. The card views are fields on the adapter
 * itself, filled by ButterKnife, so they point at whichever card was bound last. onBindViewHolder
 * therefore rebinds them to its holder's card before it writes text or the image. The caller's
 * list is kept by reference, and the redirect helpers start upload or picker activities for a
 * result on the held activity.
 */
package com.pelreto.ewallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelreto.ewallet.R;
import com.pelreto.ewallet.activities.UploadDocumentActivity;
import com.pelreto.ewallet.constants.ApiConstants;
import com.pelreto.ewallet.models.DocumentTypeModel;
import com.pelreto.ewallet.models.NewsModel;
import com.pelreto.ewallet.models.SelectedImagesSer;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsRecyclerAdapter extends RecyclerView.Adapter<NewsRecyclerAdapter.ViewHolderDrop> {
    private static int selectedCount = 0;
    private static ArrayList<String> firstSelected = new ArrayList<>();
    public static String selectedAssistByIds = "";
    private ArrayList<NewsModel> newsListItems = new ArrayList<>();
    private ArrayList<String> newsList = new ArrayList<>();
    HashMap<String, String> stringUserListPojoHashMap = new HashMap<>();
    private ArrayList<String> selectedList = new ArrayList<>();
    List<SelectedImagesSer> selectedImagesSers;
    HashMap<String, String> stringNewsListPojoHashmap;
    private TextView mSelectedItems;
    String title = "", type = "";
    public String doctitle;
    private ArrayList<String> mResults = new ArrayList<>();
    private ArrayList<DocumentTypeModel> mListItems;
    Activity context;
    String memberId;
    int request;
    /**
     * These five fields belong to the adapter, not to a holder, and each ButterKnife.bind call
     * replaces all of them at once.
     */
    @Bind(R.id.news_LLout)
    LinearLayout news_LLout;
    @Bind(R.id.news_image)
    ImageView news_image;
    @Bind(R.id.news_headline_text)
    TextView news_headline_text;
    @Bind(R.id.news_content_text)
    TextView news_content_text;
    @Bind(R.id.news_image_LLout)
    LinearLayout news_image_LLout;

    /**
     * items is stored as given, not copied, so changes the caller makes show after a notify call.
     */
    public NewsRecyclerAdapter(Activity context, ArrayList<NewsModel> items, String memberid, int request) {
        this.newsListItems = items;
        this.context = context;
        memberId = memberid;
        this.request = request;
    }

    public ArrayList<String> getSelected() {
        return selectedList;
    }

    public void setSelected(ArrayList<String> selected) {
        this.selectedList = selected;
    }

    /**
     * Each position gets its own view type, so a holder is only ever reused at the position it was
     * made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolderDrop onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's own layout attributes; the layout params
        // set below replace them.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_single_list, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width is the screen width in pixels minus a fixed 80 pixels, whatever the density: a
        // 1080-pixel-wide display gives 1000-pixel cards.
        int width = wm.getDefaultDisplay().getWidth() - 80;
        int height = wm.getDefaultDisplay().getHeight();

        layoutView.setLayoutParams(new RecyclerView.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // This points the shared fields at the new card. onBindViewHolder binds them again because
        // other cards can be created between this call and that card's bind.
        ButterKnife.bind(this, layoutView);
        ViewHolderDrop rcv = new ViewHolderDrop(layoutView);
        return rcv;
    }

    /**
     * Toggles selected in stringUserListPojoHashMap: it adds the string when absent and removes it
     * when present; position is not read.
     */
    private void setText(int position, String selected) {
        if (stringUserListPojoHashMap.size() == 0) {
            stringUserListPojoHashMap.put(selected, selected);
        } else if (stringUserListPojoHashMap.containsKey(selected)) {
            stringUserListPojoHashMap.remove(selected);
        } else {
            stringUserListPojoHashMap.put(selected, selected);
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolderDrop holder, final int position) {
        NewsModel newsModel = newsListItems.get(position);
        // The fields point at the last inflated card: point them at this holder's card first.
        ButterKnife.bind(this, holder.itemView);
        news_headline_text.setText(newsModel.getHeadline());
        news_content_text.setText(newsModel.getContent());
        // The image view here is the one just bound, so the image goes into this holder's card.
        loadImageWithGlide(newsModel.getPhoto(), news_image);

    }

    /*-----------Loading Images with Glide------------*/
    private void loadImageWithGlide(String imgUrl, ImageView ivImg) {
        // The URL is NEWSIMAGEPATH followed by imgUrl, and a null imgUrl becomes the text "null"
        // through string concatenation. avatar_placeholder shows while loading and on error, with
        // no fade. Any exception thrown while setting up the load is caught and ignored, which
        // leaves the image view unchanged.
        try {
            Glide.with(context)
                    .load(ApiConstants.NEWSIMAGEPATH + imgUrl)
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .dontAnimate()
                    .into(ivImg);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the member id as "userid" and the title as "title"; the result comes back to the held
     * activity under this adapter's request code.
     */
    private void redirectToMultiImageUploadActivity(String title) {
        Intent intent = new Intent(context, UploadDocumentActivity.class);
        intent.putExtra("userid", memberId);
        intent.putExtra("title", title);
        context.startActivityForResult(intent, request);
    }

    @Override
    public int getItemCount() {
        return newsListItems.size();
    }

    /**
     * The selector's result always comes back under request code 9, whatever request code the
     * constructor received.
     */
    private void redirectToMultiImageUpload(int count) {
        Intent intent = new Intent(context.getApplicationContext(), ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", count);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 100000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        // start the selector
        context.startActivityForResult(intent, 9);
    }

    /**
     * Lets the user pick any app that returns an image through ACTION_GET_CONTENT; the result
     * comes back under the request code passed in.
     */
    private void redirectToImageUpload(int request) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        context.startActivityForResult(Intent.createChooser(intent, "Complete action using"), request);
    }

    /**
     * The holder only carries its item view into onBindViewHolder, and the card's contents are
     * reached through the adapter's bound fields.
     */
    public class ViewHolderDrop extends RecyclerView.ViewHolder {

        CheckBox chkbox;

        public ViewHolderDrop(View itemView) {
            super(itemView);

            chkbox = (CheckBox) itemView.findViewById(R.id.checkbox);

        }
    }

}
