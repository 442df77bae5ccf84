/*
 * Collects free-text feedback of at most 200 characters and posts it with client=app to the
 * feedback endpoint. A TextWatcher on the input keeps a length/200 counter current and trims any
 * character typed past the limit. On confirm, empty input only raises a toast. Otherwise the POST
 * goes out with item code 1, and the success callback shows a confirmation toast and closes the
 * screen one second later.
 */
package com.app.rockerpark.personalcenter.setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.rockerpark.R;
import com.app.rockerpark.utils.OkhttpInfoUtils;
import com.app.rockerpark.view.TitleBarView;

import dookay.dklibrary.base.BaseNoBarActivity;

import java.util.HashMap;

/**
 * 功能： 意见反馈
 */

public class FeedbackActivity extends BaseNoBarActivity {
    @BindView(R.id.titlebar_view)
    TitleBarView mTitlebarView;
    @BindView(R.id.et_suggestion)
    EditText mEtSuggestion;
    @BindView(R.id.tv_text_num)
    TextView mTvTextNum;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Upper bound on input length checked by the watcher; the counter text hard-codes the same 200
     * separately, so both must change together.
     */
    private int num = 200;
    /**
     * ShowError is empty, so on failure the screen stays open with the typed text intact.
     */
    OkhttpInfoUtils mOkhttpInfoUtils = new OkhttpInfoUtils(){

        @Override
        protected void ShowResponse(String response, int okitem) {
            FeedbackActivity.this.toastView.showToast("意见提交成功",true);
            // The delayed finish keeps the success toast visible for a second before the activity
            // goes away.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FeedbackActivity.this.finish();
                }
            },1000);
        }

        @Override
        protected void ShowError(String response, int erritem) {

        }
    };
    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitlebarView.setTitle("意见反馈");
        initEditText();
    }

    private void initEditText() {
        mEtSuggestion.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart ;
            private int selectionEnd ;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // temp holds the same text that afterTextChanged then sees, and its length decides
                // whether to trim.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                mTvTextNum.setText(number+"/"+"200");
                selectionStart = mEtSuggestion.getSelectionStart();
                selectionEnd = mEtSuggestion.getSelectionEnd();

                // Drop the last typed character once the limit is exceeded
                if (temp.length() > num) {
                    // Example: with 200 characters and the cursor at the end, typing one more
                    // gives start = end = 201, so delete(200, 201) removes it. setText then
                    // re-enters this watcher with length 200, which rewrites the counter and skips
                    // the trim. The removed character is always the one just before the cursor,
                    // even when it was typed mid-text.
                    s.delete(selectionStart - 1, selectionEnd);
                    mEtSuggestion.setText(s);
                }
                // Moves the cursor to the end after every change, including the re-entrant one, so
                // editing in the middle of the text jumps the cursor to the end.
                mEtSuggestion.setSelection(s.length());

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // TextUtils.isEmpty only rejects zero length, so an entry made of spaces is still sent.
        if (TextUtils.isEmpty(mEtSuggestion.getText().toString())){
            toastView.showToast("请输入意见反馈内容",false);
        }else {
            HashMap<String,String> map = new HashMap<>();
            map.put("client","app");
            map.put("content",mEtSuggestion.getText().toString());
            mOkhttpInfoUtils.postJson(this,"https://api.example/V2/u/feedback",map,1);
        }
    }
}
