/*
 * Sends the same requestData as AppHttpRequest, but as a multipart body so that files can travel
 * with it. Only entity is replaced; posting, parsing and delivery stay as they are.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A request that uploads files: multipart/form-data with the requestData part and one part
 * file0, file1, ... per added file.
 */
public class AppHttpFileRequest<T> extends AppHttpRequest<T> {

    private final List<File> files = new ArrayList<File>();

    public AppHttpFileRequest(Activity activity, RequestCallback<T> callback) {
        super(activity, callback);
    }

    /**
     * Files keep their order. Add them before request(), since entity reads the list later on the
     * background thread.
     */
    public void addFile(File file) {
        files.add(file);
    }

    @Override
    HttpEntity entity(String requestData) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.addTextBody("requestData", requestData, ContentType.create("text/plain", StandardCharsets.UTF_8));
        for (int i = 0; i < files.size(); i++) {
            // Each part is named by its position; for example, the third file added is sent as
            // file2.
            builder.addBinaryBody("file" + i, files.get(i));
        }
        return builder.build();
    }
}
