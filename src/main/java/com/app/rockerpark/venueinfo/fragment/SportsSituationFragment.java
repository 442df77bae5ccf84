/*
 * Shows a venue's exercise ranking and who is on site now. initView posts the venuesId argument to
 * the movement endpoint, and the response callback does all view work: it parses the body into
 * movementEntity, builds a ranking adapter over item_sport rows, sets the on-site head count and
 * passes the avatar URLs to setDataPraisesInfo, which stacks them into layout_pile. When the
 * response code is not OK, the info layout is hidden and the no-data layout is shown.
 */
package com.app.rockerpark.venueinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.rockerpark.R;
import com.app.rockerpark.model.MovementEntity;
import com.app.rockerpark.utils.ConstantStringUtils;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.RecylerAdapterUtil;
import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;

import dookay.dklibrary.base.BaseHomeNoBarFragment;
import dookay.dklibrary.view.overlap_img.CircleImageView;
import dookay.dklibrary.view.overlap_img.PileLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportsSituationFragment extends BaseHomeNoBarFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.layout_pile)
    PileLayout layout_pile;
    @BindView(R.id.txt_Online)
    TextView txt_Online;
    @BindView(R.id.txt_Total)
    TextView txt_Total;
    @BindView(R.id.layout_info)
    LinearLayout layout_info;
    @BindView(R.id.layout_nodata)
    LinearLayout layout_nodata;

    MovementEntity movementEntity;

    /**
     * All view updates happen in ShowResponse. ShowError is empty, so a failed request leaves both
     * layouts untouched.
     */
    OkhttpInfoUtils okhttpInfoUtils = new OkhttpInfoUtils() {
        @Override
        protected void ShowResponse(String response, int okitem) {
            movementEntity = gson.fromJson(response, MovementEntity.class);
            if (ConstantStringUtils.OrHttpOk(movementEntity.getCode())) {
                // A missing or empty ranking list and a non-OK code all swap in the no-data layout.
                if (movementEntity.getData() != null && movementEntity.getData().getUserAppUserTimeModelList().size() > 0) {
                    layout_info.setVisibility(View.VISIBLE);
                    layout_nodata.setVisibility(View.GONE);
                    if (movementEntity.getData() != null) {
                        if (movementEntity.getData().getUserAppUserTimeModelList().size() != 0) {
                            // A new adapter is built over the response list for each reply. Rows
                            // keep the server's order, and the rank badge depends only on row
                            // position.
                            recyclerAdapter = new BaseRecyclerAdapter<MovementEntity.DataBean.UserAppUserTimeModelListBean>(getActivity()
                                    , movementEntity.getData().getUserAppUserTimeModelList(), R.layout.item_sport) {
                                @Override
                                protected void convert(BaseViewHolder helper, MovementEntity.DataBean.UserAppUserTimeModelListBean item) {
                                    // Positions 0, 1 and 2 show the ic_one, ic_two and ic_three
                                    // images and hide the number. Every later row shows its
                                    // position plus one as text, so position 4 reads "5".
                                    if (helper.getAdapterPosition() < 3) {
                                        helper.getView(R.id.txt_noun).setVisibility(View.GONE);
                                        helper.getView(R.id.img_noun).setVisibility(View.VISIBLE);
                                        if (helper.getAdapterPosition() == 0) {
                                            ((ImageView) helper.getView(R.id.img_noun)).setImageResource(R.mipmap.ic_one);
                                        } else if (helper.getAdapterPosition() == 1) {
                                            ((ImageView) helper.getView(R.id.img_noun)).setImageResource(R.mipmap.ic_two);
                                        } else if (helper.getAdapterPosition() == 2) {
                                            ((ImageView) helper.getView(R.id.img_noun)).setImageResource(R.mipmap.ic_three);
                                        }
                                    } else {
                                        helper.getView(R.id.txt_noun).setVisibility(View.VISIBLE);
                                        helper.getView(R.id.img_noun).setVisibility(View.GONE);
                                        helper.setText(R.id.txt_noun, "" + (helper.getAdapterPosition() + 1));
                                    }
                                    // A null avatar is passed on as an empty string, so setImgUser
                                    // is still called for every row.
                                    if (item.getAvatar() != null) {
                                        ConstantStringUtils.setImgUser(getActivity(), item.getAvatar(), helper.<ImageView>getView(R.id.img_user));
                                    } else {
                                        ConstantStringUtils.setImgUser(getActivity(), "", helper.<ImageView>getView(R.id.img_user));
                                    }
                                    if (item.getName() == null) {
                                        helper.setText(R.id.txt_name, "");
                                    } else {
                                        helper.setText(R.id.txt_name, "" + item.getName());
                                    }
                                    // The time is shown as given, followed by 小时 (hours).
                                    helper.setText(R.id.txt_time, item.getTime() + "小时");

                                }
                            };
                            RecylerAdapterUtil.SetAdapter(getActivity(), recycler_view, recyclerAdapter);
                            if (movementEntity.getData().getUserAppOnGroundModel().getAvatarList() != null) {
                                // The count is the full size of the avatar list, taken before the
                                // filtering below, so it can be larger than the number of images
                                // shown.
                                txt_Online.setText(movementEntity.getData().getUserAppOnGroundModel().getAvatarList().size() + "人");
                                List<String> strings = new ArrayList();
                                if (movementEntity.getData().getUserAppOnGroundModel().getAvatarList().size() > 0) {
                                    for (int i = 0; i < movementEntity.getData().getUserAppOnGroundModel().getAvatarList().size(); i++) {
                                        // The test is on the text of the whole list, not entry i.
                                        // If any entry prints as null, no avatar is added, and the
                                        // pile stays empty while the count still shows.
                                        if (!movementEntity.getData().getUserAppOnGroundModel().getAvatarList().toString().contains("null")) {
                                            // Entries containing "http" are used as they are. Any
                                            // other entry is prefixed with the venues base
                                            // address, so "/a.png" becomes that base followed by
                                            // "/a.png".
                                            strings.add(movementEntity.getData().getUserAppOnGroundModel().getAvatarList().get(i).contains("http"
                                            ) ? movementEntity.getData().getUserAppOnGroundModel().getAvatarList().get(i) :
                                                    "https://venues.example/V2"
                                                            + movementEntity.getData().getUserAppOnGroundModel().getAvatarList().get(i));
                                        }
                                    }
                                    // Views are appended without clearing layout_pile, so each
                                    // call adds to what the pile already holds.
                                    setDataPraisesInfo(getActivity(), strings, layout_pile);
                                }
                            }
                        }
                    }
                } else {
                    layout_info.setVisibility(View.GONE);
                    layout_nodata.setVisibility(View.VISIBLE);
                }

            } else {


                layout_info.setVisibility(View.GONE);
                layout_nodata.setVisibility(View.VISIBLE);
            }


        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
    BaseRecyclerAdapter recyclerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without focus, the list cannot make an enclosing scroller jump to it. With nested
        // scrolling off, it moves with the enclosing scroller instead of scrolling on its own.
        recycler_view.setFocusable(false);
        recycler_view.setNestedScrollingEnabled(false);
        Map<String, String> map = new HashMap<>();
        // getArguments() must hold a "venuesId" string. The request tag 0 is not read by the
        // callback.
        map.put("venuesId", getArguments().getString("venuesId"));
        okhttpInfoUtils.getJson(getActivity(), "https://venues.example/V2/venues/movement",
                map, 0);
    }

    /**
     * 在叠加布局中展示最多10个头像，第10个位置显示省略图
     */
    public void setDataPraisesInfo(Context context, List<String> data, PileLayout layout) {
        // Fifteen URLs give nine avatars plus the ellipsis image in slot ten. Exactly ten URLs
        // take the else branch, where index 9 also gets the ellipsis, again giving nine plus
        // ellipsis. Seven URLs give seven avatars and no ellipsis.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (data.size() > 10) {
            for (int i = 0; i < 10; i++) {

                // Inflating with the pile as parent but without attaching gives the item
                // PileLayout params, and addView below does the single attach.
                CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, layout, false);
                if (i == 9) {
                    // Slot nine loads a fixed image address and falls back to ic_ellipsis if that
                    // load fails. Other slots fall back to ic_person_info.
                    Glide.with(context).load("http://dev.example/uploads/images/201804/4b881432a242d295fd938c48ea342e78.png").error(R.mipmap.ic_ellipsis).into(view);
                } else {
                    Glide.with(context).load(data.get(i)).error(R.mipmap.ic_person_info).into(view);
                }

                layout.addView(view);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, layout, false);

                if (i == 9) {
                    Glide.with(context).load("http://dev.example/uploads/images/201804/4b881432a242d295fd938c48ea342e78.png").error(R.mipmap.ic_ellipsis).into(view);
                } else {
                    Glide.with(context).load(data.get(i)).error(R.mipmap.ic_person_info).into(view);
                }
                layout.addView(view);
            }
        }

    }

}
