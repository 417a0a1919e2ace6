/*
 * Plays playlist streams through a VideoView and saves the current frame as a PNG, again through
 * one shared instance. init wires this object as the view's completion, error and prepared
 * listener. seek resolves the URL through ClientModel and keeps it in mStrURL, while playM3U8
 * plays a URL given by the caller. getScreenShot reads a frame from mStrURL at the view's current
 * position, so it works only after a seek. onPrepared restarts the view and reports iIsPlay
 * through the ClientModel callback.
 */
package com.tallanor.client.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Display;
import android.widget.VideoView;

import com.tallanor.client.model.ClientModel;
import com.tallanor.client.model.ModelError;
import com.tallanor.client.model.tools.ILog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class UlucuNativePlayerNew implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private String TAG = "__";
    private VideoView mVideoView;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    @Deprecated
    private Context mContext;

    private Display mDisplay;
    /**
     * Playlist URL set by seek and read by getScreenShot; it stays null until the first successful
     * seek.
     */
    private String mStrURL;
    int videoWidth = 0;
    int videoHeight = 0;

    private UlucuNativePlayerNew() {

    }

    private static final UlucuNativePlayerNew mUlucuNativePlayerNew = new
            UlucuNativePlayerNew();

    public static UlucuNativePlayerNew getInstance() {
        return mUlucuNativePlayerNew;
    }

    /**
     * Before using context to take the place of this Api
     *
     * @param context In this case, plese do not use this value
     */
    @Deprecated
    public int init(final Context context, VideoView videoView) {
        // The context is only checked for null and stored; if either argument is null the result
        // is iParameIsNull.
        int iRet = ModelError.iInit;

        if (context != null && videoView != null) {
            mContext = context;
            mVideoView = videoView;
            mVideoView.setOnCompletionListener(this);
            mVideoView.setOnErrorListener(this);
            mVideoView.setOnPreparedListener(this);
            iRet = ModelError.iSuccesss;
        } else {
            iRet = ModelError.iParameIsNull;
        }
        return iRet;
    }

    /**
     * Unlike the deprecated overload, there is no null check: a null view throws
     * NullPointerException at the first listener call.
     */
    public int init(VideoView videoView) {

        int iRet = ModelError.iInit;

        mVideoView = videoView;
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnPreparedListener(this);
        iRet = ModelError.iSuccesss;

        return iRet;
    }

    /**
     * Returns iGetM3U8Fail when the playlist lookup fails. Otherwise it returns iSuccesss as soon
     * as playback is requested, before the stream is prepared.
     */
    public int seek(String strDeviceSN, int channel, String strBeginTime, String strEndTime) {

        int iRet = ModelError.iInit;
        if (!ClientModel.getInstance().getM3u8FileURL(strDeviceSN, channel, strBeginTime, strEndTime)) {
            iRet = ModelError.iGetM3U8Fail;
        } else {
            mStrURL = ClientModel.getClientModel().getM3u8Url();
            ILog.d(TAG, mStrURL);

            mVideoView.setVideoURI(Uri.parse(mStrURL));
            mVideoView.requestFocus();
            // VideoView accepts start before preparation and begins playing once the stream is
            // ready.
            mVideoView.start();
            iRet = ModelError.iSuccesss;
        }

        return iRet;
    }

    /**
     * Always returns iSuccesss and leaves mStrURL unchanged, so a later getScreenShot still reads
     * the URL from the last seek.
     */
    public int playM3U8(String strURL) {

        int iRet = ModelError.iInit;

        ILog.d(TAG, strURL);

        mVideoView.setVideoURI(Uri.parse(strURL));
        mVideoView.requestFocus();
        mVideoView.start();

        iRet = ModelError.iSuccesss;

        return iRet;
    }

    /**
     * Always returns iInit.
     */
    public int pause() {
        int iRet = ModelError.iInit;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }

        return iRet;
    }

    public int resume() {
        int iRet = ModelError.iInit;
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
        return iRet;
    }

    /**
     * Drops the view reference even when it was not playing, so every method but init needs a new
     * init afterwards.
     */
    public int quit() {
        int iRet = ModelError.iInit;
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
        }

        mVideoView = null;
        return iRet;
    }

    /**
     * 截屏
     */
    public boolean getScreenShot(String strFileFullPath) {
        // The directory is the text before the last slash, e.g. "/sdcard/shots/a.png" gives
        // "/sdcard/shots". A path with no slash makes lastIndexOf return -1, and substring then
        // throws.
        File pathFile = new File(strFileFullPath.substring(0, strFileFullPath.lastIndexOf("/")));
        if (!pathFile.exists()) {
            if (!pathFile.mkdirs()) {
                // A folder that cannot be created is recorded as the last error with
                // iFilePathError before returning false.
                ClientModel.getInstance().refreshLastError(ModelError.iFilePathError, ModelError.strFilePathError);
                return false;
            }
        }

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Reads the stream directly from the URL with no extra request headers.
            retriever.setDataSource(mStrURL, new HashMap<String, String>());
            // position is in milliseconds, the retriever expects microseconds
            bitmap = retriever.getFrameAtTime(mVideoView.getCurrentPosition() * 1000L);
        } catch (IllegalArgumentException ex) {

        } catch (RuntimeException ex) {

        } finally {
            // The retriever is released in every case; failures during release are ignored.
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                // Ignore failures while cleaning up.
            }
        }

        // bitmap stays null when the retriever threw, since those exceptions are swallowed, or
        // when it had no frame. This case is recorded as iBitmapNull.
        if (bitmap == null) {

            ClientModel.getInstance().refreshLastError(ModelError.iBitmapNull, ModelError.strBitmapNull);
        } else {
            bitmap = Bitmap.createBitmap(bitmap);

            FileOutputStream fos = null;
            // PNG is lossless, so the quality value 90 is ignored. true is returned only after the
            // file was written and closed; any IO failure falls through to false.
            try {
                //create a file to write bitmap data
                fos = new FileOutputStream(strFileFullPath);
                //write bitmap as PNG
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        ILog.v(TAG, "onPrepared");
        // ClientModel's callback must be set before preparation finishes, because it is called
        // without a null check.
        mVideoView.start();
        ClientModel.getInstance().getCallback().OnApiState(ModelError.iIsPlay, ModelError.strIsPlay);
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        ILog.v(TAG, "onCompletion");

    }

    @Override
    public boolean onError(MediaPlayer mediaplayer, int i, int j) {
        ILog.v(TAG, "onError");

        // Returning false lets VideoView apply its own default error handling.
        return false;
    }
}
