/*
 * Shows one venue announcement. initView posts the venuesId argument to the announcement endpoint.
 * The callback writes the publish time, body and title into their text views, or, when the
 * response carries no data, replaces the children of mLlData with an empty-state view.
 * onCreateView binds the view fields and keeps the unbinder that onDestroyView releases.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.rockerpark.R;
import com.app.rockerpark.model.NoticeEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;

import dookay.dklibrary.base.BaseHomeNoBarFragment;
import dookay.dklibrary.settings.DateDecimalUtils;

import java.util.HashMap;
import java.util.Map;

public class VenueAnnouncementFragment extends BaseHomeNoBarFragment {

    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;

    String strInfo;

    Unbinder unbinder;

    OkhttpInfoUtils okhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            // Every reply is logged raw before parsing, including ones with a non-OK code.
            Log.e("info", response + "--");
            // Any exception while parsing or filling the views is caught and dropped, leaving the
            // screen unchanged. A non-OK code also changes nothing.
            try {
                NoticeEntity entity=gson.fromJson(response, NoticeEntity.class);
                if (ConstantStringUtils.OrHttpOk(entity.getCode())) {
                    if (entity.getData() != null) {
                        // getCreateTime is formatted by DateDecimalUtils.getTimeYearOne and
                        // prefixed with 发布时间： (publish time).
                        txt_time.setText("发布时间：" + DateDecimalUtils.getTimeYearOne(entity.getData().getCreateTime()));
                        txt_content.setText(entity.getData().getBody());
                        mTvTitle.setText(entity.getData().getTitle());
                    } else {
                        //空空如也
                        mLlData.removeAllViews();
                        // Inflating with a null root drops the root layout params of
                        // item_empty_second. That is why MATCH_PARENT params are set by hand
                        // before the view is added.
                        View view= LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_second,null);
                        TextView tv_empty_content=(TextView)view.findViewById(R.id.tv_empty_content);
                        // The text reads "no venue announcement yet".
                        tv_empty_content.setText("暂无场馆公告");
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        mLlData.addView(view);
                    }
                }
            } catch (Exception e) {

            }

        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Map<String, String> map = new HashMap<>();
        map.put("venuesId", getArguments().getString("venuesId"));
        okhttpInfoUtils.getJson(getActivity(), "https://venues.example/V2/venues/announcement",
                map, 0);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder is assigned only here, so onDestroyView relies on onCreateView having run for
        // this instance.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from onCreateView after the base class has torn down its view.
        unbinder.unbind();
    }

}
