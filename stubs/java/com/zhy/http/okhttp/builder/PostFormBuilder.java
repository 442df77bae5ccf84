// Stand-in for com.zhy.http.okhttp.builder.PostFormBuilder (okhttp wrapper library, not available
// here): a POST of the params as an url-encoded form, or, once a file is added, as a multipart
// form holding the params and the files (sent as application/octet-stream).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private MultipartBody.Builder mMultipart;

    public PostFormBuilder addFile(String name, String fileName, File file) {
        if (mMultipart == null) {
            mMultipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        mMultipart.addFormDataPart(name, fileName,
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (mMultipart != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                mMultipart.addFormDataPart(param.getKey(), param.getValue());
            }
            body = mMultipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return new RequestCall(new Request.Builder().url(OkHttpUtils.redirect(url)).headers(headers.build())
                .post(body).build());
    }
}
