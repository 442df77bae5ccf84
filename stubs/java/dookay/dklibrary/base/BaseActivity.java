// Stand-in for dookay.dklibrary.base.BaseActivity (the app's base library, not available here).
// Written from the app's subclasses: it sets the layout from getLayout(), binds ButterKnife, creates
// the gson/toastView/dialogUtils fields and then calls getIntentData -> initView -> initData, and
// offers the setIntentClass* helpers. It does not register with EventBus (subclasses do that).
package dookay.dklibrary.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import butterknife.ButterKnife;
import dookay.dklibrary.view.LoadingDialogUtils;
import dookay.dklibrary.view.ToastView;

public abstract class BaseActivity extends AppCompatActivity {

    public Gson gson = new Gson();
    public ToastView toastView;
    public LoadingDialogUtils dialogUtils;

    protected abstract int getLayout();

    protected abstract void getIntentData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        toastView = new ToastView(this);
        dialogUtils = new LoadingDialogUtils(this);
        getIntentData(savedInstanceState);
        initView();
        initData();
    }

    public void setIntentClass(Class<?> cls) {
        setIntentClass(cls, null);
    }

    public void setIntentClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void setIntentClassForResult(Class<?> cls, int requestCode) {
        setIntentClassForResult(cls, requestCode, null);
    }

    public void setIntentClassForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
