/*
 * Base screen that wraps every subclass layout in a shared frame holding an action bar, a content
 * container and a network-error view. onCreate builds that frame and registers the activity with
 * ActivityCollector and EventBus, and onDestroy undoes both. Subclasses must call super.onCreate
 * before setContentView, because setContentView adds their layout into the container created there
 * and only then binds the error view. Events posted on the bus drive the offline logout dialog and
 * the error view, and onResume turns the shared login-expired flag into such an event.
 */
package com.cydedor.ljx.visaclient.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.app.ActivityCollector;
import com.cydedor.ljx.visaclient.event.EmptyEvent;
import com.cydedor.ljx.visaclient.event.FlagEvent;
import com.cydedor.ljx.visaclient.widget.MyActionBar;
import com.cydedor.widget.AffirmDlg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    @BindView(R.id.networkError)
    View mNetworkError;
    public MyActionBar actionBar;
    private View rootView;
    private ViewGroup contentView;
    private ProgressDialog progressDialog;

    /**
     * actionBar is only set once onCreate has run, so this must not be called earlier.
     */
    public final void hideActionBar() {
        actionBar.setVisibility(View.GONE);
    }

    public final void setActionBarTitle(String title) {
        actionBar.mTitleTxt.setText(title);
    }

    // true hides the network error view, false shows it
    public final void setNetworkErrorVisible(boolean visible) {
        mNetworkError.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Skipped while finishing; onDestroy dismisses the dialog in any case.
     */
    public final void dismissProgress() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    public final void showToast(String message) {
        if (!isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One dialog is created lazily and reused, with only its message changing on later calls;
     * nothing is shown once the activity is finishing.
     */
    public final void showProgress(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets Navigator.restartToLogin finish this activity; onDestroy removes it
        // again.
        ActivityCollector.getInstance().activities.add(this);
        // Inflated without a parent so it can later become the whole content view in
        // setContentView.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        contentView = (ViewGroup) rootView.findViewById(R.id.content);
        actionBar = (MyActionBar) rootView.findViewById(R.id.actionBarId);
        actionBar.leftImgListener = new BackClickListener(this);
        // Each registration is matched by the unregister in onDestroy, so the bus does not keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) progressDialog.dismiss();
        ActivityCollector.getInstance().activities.remove(this);
        EventBus.getDefault().unregister(this);
    }

    private AffirmDlg affirmDialog = null;

    /**
     * Because the parameter type is Object, this subscriber receives every event posted on the
     * default bus, on the main thread, and ignores all types except the two tested here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof EmptyEvent) {
            // The dialog is built once and reused, and the visibility check keeps a repeated
            // EmptyEvent from showing a second copy.
            if (affirmDialog == null) {
                String msg = getString(R.string.offline_hint);
                String sureText = getString(R.string.sure);
                affirmDialog = AffirmDlg.newInstance(getString(R.string.prompt), msg, sureText, new LogoutClickListener(this));
                // Not cancelable and without a cancel button, so the confirm button, which logs
                // out, is the only way to close it.
                affirmDialog.setCancelable(false);
                affirmDialog.showCancel = false;
            }
            if (!affirmDialog.isVisible()) {
                affirmDialog.show(getSupportFragmentManager(), "AffirmDlg");
            }
        } else if (event instanceof FlagEvent) {
            // A FlagEvent with enabled set to false makes the error view visible.
            setNetworkErrorVisible(((FlagEvent) event).enabled);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after posting, so the prompt is raised once per expiry rather
        // than on every resume; the post reaches all registered activities, not only this one.
        if (AppConfig.loginExpired) {
            EventBus.getDefault().post(new EmptyEvent());
            AppConfig.loginExpired = false;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the root layout parameters of the subclass layout are not
        // applied against the container.
        View view = getLayoutInflater().inflate(layoutResID, null);
        contentView.addView(view);
        // The shared frame becomes the real content with the subclass layout inside it;
        // ButterKnife must bind after this so that R.id.networkError can be found.
        super.setContentView(rootView);
        ButterKnife.bind(this);
    }
}
