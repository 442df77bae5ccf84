// Stand-in for dookay.dklibrary.base.BaseHomeNoBarFragment (the app's base library, not available
// here). Inflates getLayoutId(), binds ButterKnife, creates the gson/toastView fields and calls
// initView(root, savedInstanceState). The root view is made and set up once per fragment instance
// and handed out again when a ViewPager re-creates the view, so initView (where some subclasses
// register with EventBus) runs only once. No EventBus registration here.
package dookay.dklibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import butterknife.ButterKnife;
import dookay.dklibrary.view.ToastView;

public abstract class BaseHomeNoBarFragment extends Fragment {

    public Gson gson = new Gson();
    public ToastView toastView;
    private View mRootView;

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        toastView = new ToastView(getActivity());
        initView(mRootView, savedInstanceState);
        return mRootView;
    }

    public void setIntentClass(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
