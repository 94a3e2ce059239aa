/*
 * Lists the signed-in member's collected courts in a paged list whose rows slide open to show a
 * delete button, and opens a court's details when a row is tapped. onCreateView builds the list
 * and fetches page 1, and the list's footer callback fetches each later page. Each successful
 * response adds its rows to mMessageItems, which is then handed to the adapter. Deleting a row
 * posts a collection toggle, removes the row locally and resets page to 1 so the next fetch
 * rebuilds the list. onSlide shrinks the previously opened row when another row slides open.
 */
package com.fenraria.streetsport.activity.own.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.stadium.StadiumDetailctivity;
import com.fenraria.streetsport.bean.MessageItem;
import com.fenraria.streetsport.bean.condition.CollectCondittion;
import com.fenraria.streetsport.bean.condition.CollectModel;
import com.fenraria.streetsport.bean.condition.doCollectCondition;
import com.fenraria.streetsport.bean.res.CollectRes;
import com.fenraria.streetsport.bean.res.DoCollectRes;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.uikit.ScreenUtil;
import com.fenraria.streetsport.util.ImageLoadUtil;
import com.fenraria.streetsport.util.JsonUtil;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.view.dialog.Dialog_WaitMsg;
import com.fenraria.streetsport.view.slideview.ListViewCompatAndLoadMore;
import com.fenraria.streetsport.view.slideview.SlideView;
import com.yb.yubang.http.OkHttpUtils;
import com.yb.yubang.http.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CollectStadiumFragment extends Fragment implements SlideView.OnSlideListener{

    /**
     * List view whose footer drives paging: removeFootView stops further loads and showFootView
     * allows the next one.
     */
    ListViewCompatAndLoadMore listViewWithAutoLoad1;
    SlideAdapter adapter;
    /**
     * Next page to request. Starts at 1, goes up by one after each full page and is set back to 1
     * after a successful delete.
     */
    int page = 1;
    /**
     * Row last reported as slid open, kept so it can be shrunk when a different row slides.
     */
    private SlideView mLastSlideViewWithStatusOn;
    /**
     * Rows loaded so far. It is replaced by a new list whenever page 1 arrives and is then passed
     * to the adapter, so after the first successful response the adapter, the click handler and
     * doCollect all read this same list.
     */
    private List<MessageItem> mMessageItems = new ArrayList<MessageItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_collectitem, container, false);
        initView(view);
        // The first fetch runs only after initView, because its response handler uses adapter and
        // listViewWithAutoLoad1.
        getMyOrder();
        return view;
    }

    public void initView(View view){
        listViewWithAutoLoad1 = (ListViewCompatAndLoadMore)view.findViewById(R.id.listViewWithAutoLoad1);
        // The adapter starts on its own empty list and switches to mMessageItems only when the
        // first successful response calls setmMessageItems.
        adapter = new SlideAdapter(new ArrayList<MessageItem>());
        listViewWithAutoLoad1.setAdapter(adapter);
        listViewWithAutoLoad1.setFootViewListener(new ListViewCompatAndLoadMore.FootViewListener() {
            @Override
            public void callback() {
                // Requests whatever page holds, which the last full response has already moved
                // forward.
                getMyOrder();
            }
        });

        listViewWithAutoLoad1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,

                                    int arg2, long arg3) {
                // The tapped position indexes mMessageItems directly to find the court's primary
                // id; the second argument is passed as an empty string.
                StadiumDetailctivity.start(getActivity() ,mMessageItems.get(arg2).getCollectModel().getCollection_primary_id(),"");
            }
        });

    }

    /**
     * Posts the token and member id from SM storage, the court collection type and the current
     * page, then merges the returned rows into the list.
     */
    private void getMyOrder(){
        CollectCondittion condition = new CollectCondittion();
        condition.setToken(SM.spLoadString(getActivity(), "Token"));
        condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
        condition.setCollection_type("court");
        condition.setPage(page);
        String json = JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.my_collect)
                .content(json)
                .build()
                .execute(getActivity(), false, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only the wait dialog is closed. page and the list stay as
                        // they are, so a later footer callback asks for the same page again.
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println("===response====="+response);

                        try {
                            CollectRes _user = JsonUtil.from(response, CollectRes.class);

                            // Only status 1 loads rows. Any other status removes the footer, which
                            // ends paging.
                            if(_user.getStatus() == 1){

                                // Page 1 starts a fresh list, so a reload after a delete does not
                                // keep the old rows or add them twice.
                                if(page == 1){
                                    mMessageItems = new ArrayList<MessageItem>();
                                }
                                for(int k = 0;k<_user.getData().size();k++){
                                    MessageItem dd = new MessageItem();
                                    dd.setCollectModel(_user.getData().get(k));
                                    mMessageItems.add(dd);
                                }

                                // The adapter is pointed at the current list before notifying;
                                // otherwise it would keep drawing the list it held before page 1
                                // replaced it.
                                adapter.setmMessageItems(mMessageItems);
                                adapter.notifyDataSetChanged();

                                // A page with fewer than 14 rows counts as the last one. For
                                // example, 14 rows on page 1 show the footer and set page to 2;
                                // then 9 rows on page 2 remove the footer and leave page at 2.
                                if(_user.getData().size() < 14){
                                    listViewWithAutoLoad1.removeFootView();
                                }else{
                                    listViewWithAutoLoad1.showFootView();
                                    page++;
                                }
                            }else{
                                listViewWithAutoLoad1.removeFootView();
                            }

                        } catch (Exception e) {
                            // A parse failure or a missing field is printed and swallowed, leaving
                            // the list and page unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onSlide(View view, int status) {
        // Only a different row is shrunk, so a report from the row that is already open does not
        // close it.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        // status 2: the item has been slid open
        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }

    /**
     * Wraps each item_collect row in a SlideView and binds a MessageItem to it. The row's delete
     * button calls doCollect.
     */
    private class SlideAdapter extends BaseAdapter {
        /**
         * Starts as the empty list from initView and is swapped through setmMessageItems.
         */
        List<MessageItem> mMessageItems;
        private LayoutInflater mInflater;
        public List<MessageItem> getmMessageItems() {
            return mMessageItems;
        }

        public void setmMessageItems(List<MessageItem> mMessageItems) {
            this.mMessageItems = mMessageItems;
        }

        public SlideAdapter(List<MessageItem> messageItems) {
            super();
            this.mMessageItems = messageItems;
            // getActivity() must be non-null here. The adapter is built in initView during
            // onCreateView, when the fragment is attached.
            mInflater = getActivity().getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mMessageItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessageItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every row this adapter returns is a SlideView, so a recycled convertView can be
            // cast; null means a new row must be built.
            SlideView slideView = (SlideView) convertView;
            ViewHolder holder = null;
            if (slideView == null) {
                View itemView = mInflater.inflate(R.layout.item_collect, null);
                slideView = new SlideView(getActivity());

                slideView.setContentView(itemView);
                // The holder searches the SlideView, so its lookups reach the item_collect views
                // set as its content.
                holder = new ViewHolder(slideView);
                //set base line width same of screen
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.txt_lines.getLayoutParams();
                lp.width = ScreenUtil.screenWidth;
                holder.txt_lines.setLayoutParams(lp);

                // Every row reports its slides to this fragment's onSlide.
                slideView.setOnSlideListener(CollectStadiumFragment.this);
                slideView.setTag(holder);
            } else {
                holder = (ViewHolder) slideView.getTag();
            }
            MessageItem item = mMessageItems.get(position);
            // The row view is stored on the item and shrunk, so a recycled row that was left open
            // shows closed for its new item.
            item.slideView = slideView;
            item.slideView.shrink();

            final CollectModel data = item.getCollectModel();
            // Cover image, title and add-time text all come from the item's collect model.
            ImageLoadUtil.loadCover(getActivity(), data.getCollection_thumb(), holder.img_cover);
            holder.txt_title.setText(data.getCollection_title());
            holder.txt_info.setText(data.getCollection_addtime_str());

            holder.txt_captain.setVisibility(View.GONE);
            // Sets the label of the delete button.
            holder.delete.setText("删除");

            // The listener is set again on every bind, so it uses this row's id and position and
            // not those of the item the recycled view showed before.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doCollect(data.getCollection_primary_id(),position);
                }
            });

            holder.txt_captain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                }
            });
            return slideView;
        }
    }

    /**
     * Sends the collection toggle for this court id. On success, it drops the row at position from
     * the local list and reloads from page 1 so later pages line up with the server again.
     */
    private void doCollect(String id, final int position){

        // The request sends the same member id, token and court type as the listing, plus the
        // primary id of the court to toggle.
        doCollectCondition condition = new doCollectCondition();
        condition.setMember_id(SM.spLoadString(getActivity(), "ID"));
        condition.setToken(SM.spLoadString(getActivity(), "Token"));
        condition.setCollection_type("court");
        condition.setCollection_primary_id(id);

        String json = JsonUtil.parse(condition);
        OkHttpUtils
                .postString()
                .url(ApiSite.send_collection)
                .content(json)
                .build()
                .execute(getActivity(), true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Dialog_WaitMsg.waitdialog_close();
                    }

                    @Override
                    public void onResponse(String response) {

                        try {
                            System.out.println("===response==="+response);
                            DoCollectRes _user = JsonUtil.from(response, DoCollectRes.class);
                            if(_user.getStatus() == 1){
                                // position is the index captured when the row was bound. After the
                                // first load this list is the adapter's own list, so notifying
                                // redraws it without the row before the reload arrives.
                                mMessageItems.remove(position);
                                adapter.notifyDataSetChanged();
                                // Setting page to 1 makes getMyOrder rebuild the list from the
                                // first page.
                                page = 1;
                                getMyOrder();

                            }else{
                                // When status is not 1 the server message is shown. Adding ""
                                // turns a null message into the text "null".
                                SM.toast(getActivity(), _user.getMessage()+"");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Holds the row's subviews. It is stored as the SlideView's tag so that rebinding a recycled
     * row skips findViewById.
     */
    private static class ViewHolder {
        ImageView img_cover;
        TextView txt_title;
        TextView txt_info;
        TextView txt_lines;
        TextView delete;
        TextView txt_captain;


        ViewHolder(View view) {
            img_cover = (ImageView) view.findViewById(R.id.img_cover);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            txt_info = (TextView) view.findViewById(R.id.txt_info);
            txt_lines = (TextView) view.findViewById(R.id.txt_lines);
            delete = (TextView) view.findViewById(R.id.delete);
            txt_captain = (TextView) view.findViewById(R.id.txt_captain);
        }
    }
}
