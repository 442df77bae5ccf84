// Stand-in for cn.qqtheme.framework.picker.AddressPicker (wheel picker library, not available
// here): instead of three linked wheels, up to three list dialogs one after another - province,
// then city, then county (skipped for a city without counties, which is then reported as null).
// Each list opens on the item named by setSelectedItem when it is there. Cancelling any step
// reports nothing.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker {

    private final Activity mActivity;
    private final ArrayList<Province> mProvinces;
    private String mSelectedProvince;
    private String mSelectedCity;
    private String mSelectedCounty;
    private OnAddressPickListener mListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        mActivity = activity;
        mProvinces = provinces;
    }

    public void setSelectedItem(String province, String city, String county) {
        mSelectedProvince = province;
        mSelectedCity = city;
        mSelectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    public void show() {
        List<String> names = new ArrayList<>();
        for (Province province : mProvinces) {
            names.add(province.getName());
        }
        choose(names, mSelectedProvince, new Chosen() {
            @Override
            public void onChosen(int index) {
                chooseCity(mProvinces.get(index));
            }
        });
    }

    private void chooseCity(final Province province) {
        List<String> names = new ArrayList<>();
        for (City city : province.getCities()) {
            names.add(city.getName());
        }
        choose(names, mSelectedCity, new Chosen() {
            @Override
            public void onChosen(int index) {
                chooseCounty(province, province.getCities().get(index));
            }
        });
    }

    private void chooseCounty(final Province province, final City city) {
        if (city.getCounties().isEmpty()) {
            picked(province, city, null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (County county : city.getCounties()) {
            names.add(county.getName());
        }
        choose(names, mSelectedCounty, new Chosen() {
            @Override
            public void onChosen(int index) {
                picked(province, city, city.getCounties().get(index));
            }
        });
    }

    private void picked(Province province, City city, County county) {
        if (mListener != null) {
            mListener.onAddressPicked(province, city, county);
        }
    }

    private void choose(List<String> names, String selected, final Chosen chosen) {
        new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(names.toArray(new String[0]), names.indexOf(selected),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Unlike the library's picker, which reports only when its confirm
                                // button is pressed, tapping a row here dismisses the list and
                                // goes straight to the next step.
                                dialog.dismiss();
                                chosen.onChosen(which);
                            }
                        })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private interface Chosen {
        void onChosen(int index);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
