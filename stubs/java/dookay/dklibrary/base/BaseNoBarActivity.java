// Stand-in for dookay.dklibrary.base.BaseNoBarActivity (the app's base library, not available here).
// The app uses it exactly like BaseActivity (layout from getLayout(), ButterKnife binding, the
// gson/toastView/dialogUtils fields, getIntentData -> initView -> initData, setIntentClass*), so it
// is BaseActivity under the other name. The app theme already has no action bar; the original's
// own status-bar handling, if any, is not reproduced.
package dookay.dklibrary.base;

public abstract class BaseNoBarActivity extends BaseActivity {
}
