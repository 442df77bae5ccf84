/*
 * Shows a venue's introduction: its floor-plan images, description, services and facilities.
 * `initView` fills the two code-to-label tables and then requests the venue by the `venuesId`
 * argument. The response callback reads those tables, so they must exist before the request is
 * sent. The callback fills the image list, which opens a full image viewer on click, and joins the
 * matching labels into the two text views.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.VenueIntroductionEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.venueinfo.VenueDetailImageActivity;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;

import dookay.dklibrary.base.BaseHomeNoBarFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class VenueIntroductionInfoFragmnet extends BaseHomeNoBarFragment {

    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_facilities)
    TextView tv_facilities;
    @BindView(R.id.tv_service)
    TextView tv_service;
    /**
     * Keys are the codes searched for in the venue's services and installation strings. Values are
     * the labels shown to the user.
     */
    Map<String, String> serviceMap;
    Map<String, String> installationMap;

    /**
     * Nothing is done on an error response (`ShowError` is empty), so the views keep their layout
     * defaults.
     */
    OkhttpInfoUtils okhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int item) {
            final VenueIntroductionEntity entity = gson.fromJson(response, VenueIntroductionEntity.class);
            // All views are left untouched when `OrHttpOk` rejects the response code.
            if (ConstantStringUtils.OrHttpOk(entity.getCode())) {
                try {
                    // The plane image field holds a JSON array as text. If parsing fails, the
                    // exception is only printed, and the text fields below are still filled
                    // because the catch ends before them.
                    JSONArray jsonArray = new JSONArray(entity.getData().getPlaneImage());
                    // An empty array leaves the recycler view without an adapter.
                    if (jsonArray.length()>0){
                        List<String> strings=new ArrayList<>();
                        for (int i = 0; i <jsonArray.length() ; i++) {
                            strings.add(""+jsonArray.get(i).toString());
                        }
                        BaseRecyclerAdapter   recyclerAdapter=new BaseRecyclerAdapter<String>(getActivity(),strings,R.layout.item_image) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                ConstantStringUtils.setJsonObJImagesFile(getActivity(), item, (ImageView) helper.getView(R.id.img_view));
                            }
                        };
                        recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Bundle bundle = new Bundle();
                                // Every item passes the whole raw array string under "IMAGES",
                                // whatever position was tapped.
                                bundle.putString("IMAGES", entity.getData().getPlaneImage());
                                Intent intent = new Intent(getActivity(), VenueDetailImageActivity.class);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        });
                        recycler_view.setAdapter(recyclerAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tv_introduce.setText(entity.getData().getIntroduce());
                String servicestr = "";
                if (!TextUtils.isEmpty(entity.getData().getServices())) {
                    // A code counts as present if the services string contains it as a substring.
                    // Each matching label is appended with a full-width comma, in HashMap
                    // iteration order. For example, services "2,5" matches keys 2 and 5, giving
                    // two labels joined by one comma.
                    for (String key : serviceMap.keySet()) {
                        if (entity.getData().getServices().contains(key)) {
                            servicestr = servicestr + serviceMap.get(key) + "，";
                        }
                    }
                }
                // Removes the single trailing separator left by the loop.
                if (servicestr.endsWith("，")) {
                    servicestr = servicestr.substring(0, servicestr.length() - 1);
                }
                // This is set even when no service matched, so the view is cleared to empty.
                tv_service.setText(servicestr);
                String installationstr = "";
                // Unlike services, facilities are updated only when the installation string is
                // non-empty; otherwise the view keeps its existing text.
                if (!TextUtils.isEmpty(entity.getData().getInstallation())) {
                    for (String key : installationMap.keySet()) {
                        if (entity.getData().getInstallation().contains(key)) {
                            installationstr = installationstr + installationMap.get(key) + "，";
                        }
                    }
                    if (installationstr.endsWith("，")) {
                        installationstr = installationstr.substring(0, installationstr.length() - 1);
                    }
                    tv_facilities.setText(installationstr);
                }

            }
        }

        @Override
        protected void ShowError(String response, int item) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venueintroductioninfo;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Nested scrolling is turned off so the list moves with its enclosing scroll container.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        serviceMap = new HashMap<>();
        serviceMap.put("1", "WIFI");
        serviceMap.put("2", "小卖部");
        serviceMap.put("3", "租球");
        serviceMap.put("4", "开发票");
        serviceMap.put("5", "停车场");
        installationMap = new HashMap<>();
        installationMap.put("1", "塑料地板");
        installationMap.put("2", "木地板");
        installationMap.put("3", "真草皮");
        installationMap.put("4", "人工草皮");
        installationMap.put("5", "夜间有灯光");
        // The fragment requires an arguments bundle carrying `venuesId`, the only request
        // parameter.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("venuesId", getArguments().getString("venuesId"));
        // Request code 0 is passed through to `ShowResponse`, which ignores it.
        okhttpInfoUtils.getJson(getActivity(), "https://xcx.venue-service.example/V2/venues/solitary", stringMap, 0);
    }
}
