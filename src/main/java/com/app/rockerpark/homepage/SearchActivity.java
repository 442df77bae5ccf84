/*
 * Shows a venue search screen with five sport tiles, a free-text search box and a two-column list
 * of recommended venues. Venue counts for each sport arrive through the launching intent and fill
 * the tile labels. initView requests the recommendation list over HTTP, and the response callback
 * builds the adapter on the first success and swaps its data after that. Tapping a tile, the
 * search icon, the keyboard send key or a list item opens another activity, passing a Bundle of
 * parameters.
 */
package com.app.rockerpark.homepage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.model.RecommendEntity;
import com.app.rockerpark.model.VenueHomeEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.venueinfo.VenueInfoActivity;
import com.app.rockerpark.venueinfo.VenueListActivity;
import com.app.rockerpark.view.TitleBarView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseNoBarActivity {
    @BindView(R.id.title_bar_view)
    TitleBarView mTitleBarView;
    @BindView(R.id.img_serch)
    ImageView mImgSerch;
    @BindView(R.id.tv_basketball)
    TextView mTvBasketball;
    @BindView(R.id.linear_basketball)
    LinearLayout mLinearBasketball;
    @BindView(R.id.tv_football)
    TextView mTvFootball;
    @BindView(R.id.linear_football)
    LinearLayout mLinearFootball;
    @BindView(R.id.tv_badminton)
    TextView mTvBadminton;
    @BindView(R.id.linear_badminton)
    LinearLayout mLinearBadminton;
    @BindView(R.id.tv_tennis)
    TextView mTvTennis;
    @BindView(R.id.linear_tennis)
    LinearLayout mLinearTennis;
    @BindView(R.id.tv_volleyball)
    TextView mTvVolleyball;
    @BindView(R.id.linear_volleyball)
    LinearLayout mLinearVolleyball;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created on the first successful recommendation response and reused for later ones.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * Latest parsed recommendation response; it is replaced on every callback, even when the code
     * check fails.
     */
    private RecommendEntity mRecommendEntity;
    private VenueHomeEntity mVenueHomeEntity;
    /**
     * Shared by the tile click handler; each tap replaces it with a new Bundle.
     */
    Bundle bundle;
    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // The extras are optional; without them the tile labels keep whatever the layout shows.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // Here the "sportsType" extra holds a whole serialized VenueHomeEntity, unlike the int
            // sent under the same key to VenueListActivity.
            mVenueHomeEntity= (VenueHomeEntity) bundle.getSerializable("sportsType");
            initSportData(mVenueHomeEntity);
        }
    }


    @Override
    protected void initView() {
        mTitleBarView.setTitle("搜素运动场");
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action starts a search; other editor actions, such as done or
                // next, are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //点击键盘发送键时搜索
                    SendSerch();
                }
                // Returning false leaves the event unconsumed, so the keyboard can still run its
                // default handling after the search.
                return false;
            }
        });
        // Two columns laid out vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "3");
        // The result arrives later in mOkhttpInfoUtils.ShowResponse. mOkhttpInfoUtils is set by a
        // field initializer, so it already exists when initView runs.
        mOkhttpInfoUtils.getJson(this, "https://api.example/V2/venues/recommend", map, 1);

    }

    @Override
    protected void initData() {

    }
    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            // Parses with the gson instance inherited from the base activity; a malformed body
            // throws here, before the code check runs.
            mRecommendEntity = SearchActivity.this.gson.fromJson(response, RecommendEntity.class);
            if (ConstantStringUtils.OrHttpOk(mRecommendEntity.getCode())) {
                // The first success creates the adapter and attaches it; later successes only
                // replace its data and keep the same adapter on the RecyclerView.
                if (mAdapter == null) {
                   mAdapter = new BaseRecyclerAdapter<RecommendEntity.DataBean>(SearchActivity.this, mRecommendEntity.getData(), R.layout.item_recommend) {
                        @Override
                        protected void convert(BaseViewHolder helper, final RecommendEntity.DataBean item) {
                            helper.setText(R.id.tv_venue_name, item.getName());
                            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // The concatenation turns the id into text, so it is sent as a
                                    // String extra under "venuesId".
                                    bundle.putString("venuesId", "" + item.getId());
                                    setIntentClass(VenueInfoActivity.class, bundle);
                                }
                            });
                        }
                    };
                    mRecyclerView.setAdapter(mAdapter);
                }else {
                    mAdapter.setData(mRecommendEntity.getData());
                }
            }
        }

        // A failed request changes nothing, so the list keeps any earlier data or stays empty.
        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
    /**
     * Each sport tile sends its type code to VenueListActivity under "sportsType": basketball 1,
     * badminton 2, football 3, tennis 4, volleyball 5. These are the same codes that initSportData
     * matches against getVenuesType. This activity stays open, so going back returns here.
     */
    @OnClick({R.id.img_serch, R.id.linear_basketball, R.id.linear_badminton,
            R.id.linear_football, R.id.linear_tennis, R.id.linear_volleyball})
    public void ViewOnclik(View view){
        switch (view.getId()){
            case R.id.img_serch:
                SendSerch();
                break;
            case R.id.linear_basketball:
                bundle = new Bundle();
                bundle.putInt("sportsType", 1);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_badminton:
                bundle = new Bundle();
                bundle.putInt("sportsType", 2);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_football:
                bundle = new Bundle();
                bundle.putInt("sportsType", 3);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_tennis:
                bundle = new Bundle();
                bundle.putInt("sportsType", 4);
                setIntentClass(VenueListActivity.class, bundle);
                break;
            case R.id.linear_volleyball:
                bundle = new Bundle();
                bundle.putInt("sportsType", 5);
                setIntentClass(VenueListActivity.class, bundle);
                break;

        }
    }

    /**
     * Empty input only shows a toast. Otherwise the typed text goes to VenueListActivity under
     * "message" and this activity finishes, so going back skips the search screen.
     * TextUtils.isEmpty counts only null or zero-length text as empty, so input made only of
     * spaces is still sent.
     */
    private void SendSerch() {
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            toastView.showToast("请输入搜索的内容", false);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("message",et_search.getText().toString());
            setIntentClass(VenueListActivity.class,bundle);
            finish();
        }
    }
    /**
     * Sets each tile's count from the list of counts per type; if any level of the chain is null,
     * every label is left unchanged.
     */
    private void initSportData(VenueHomeEntity venueHomeEntity){
        if(venueHomeEntity!=null&&venueHomeEntity.getData()!=null
                &&venueHomeEntity.getData().getAppVenuesCountResponseList()!=null){
            //初始化数据
            for (int i=0;i<venueHomeEntity.getData().getAppVenuesCountResponseList().size();i++){
                // Entries are matched by type code. Unknown codes are skipped, and a repeated code
                // overwrites the earlier count. For example, an entry with type 3 and sum 12 sets
                // the football label to 12.
                if(venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType()==1){
                    //篮球
                    mTvBasketball.setText(""+venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                }else if(venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType()==2){
                    //羽毛球
                    mTvBadminton.setText(""+venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                }else if(venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType()==3){
                    //足球
                    mTvFootball.setText(""+venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                }else if(venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType()==4){
                    //网球
                    mTvTennis.setText(""+venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                }else if(venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getVenuesType()==5){
                    //排球
                    mTvVolleyball.setText(""+venueHomeEntity.getData().getAppVenuesCountResponseList().get(i).getSum());
                }
            }
        }
    }
}
