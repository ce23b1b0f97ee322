/*
 * Lists the threats found by the last scan and drops a row once its app is confirmed gone after an
 * uninstall. onCreate copies the static scan results into the adapter, appends the ad row and
 * counts the threats. refresh keeps the header and the all-clear text in step with that count.
 * onActivityResult compares the pending package with the installed apps before it removes
 * anything.
 */
package activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.cloud.ActivityHolder;
import app.scan.cloud.AppListAdapter;
import app.ui2.ClickDispatcher;

import cleaner.photo.battery.filemanager.easy.R;

import com.lorlebex.sdk.data.AppInfo;

/**
 * The antivirus result list: the threats of the last scan (ScanActivity.virusApps) with a native
 * ad row at the end. A row's button uninstalls the app or deletes the APK file
 * (ui.list.ItemClickListener kind 7); an uninstall comes back here as request 101.
 */
public final class ResultActivity extends AppCompatActivity {
    /**
     * Holds the threat rows followed by the single ad row; itemCount never counts that ad row.
     */
    public AppListAdapter adapter;
    // the package and row of the last uninstall request, set by ItemClickListener
    public String pendingPackage;
    public int pendingPosition;
    // threats still listed
    public int itemCount;

    private TextView countView;
    private View safeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aecpctivity_virus_result);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(21, this));
        countView = findViewById(R.id.tv_virus_count);
        safeView = findViewById(R.id.tv_safe);

        adapter = new AppListAdapter(this);
        adapter.listener = new ActivityHolder(this);
        adapter.items.addAll(ScanActivity.virusApps);
        // The count is taken from the threat list before the ad row is added, so with 3 threats
        // items holds 4 entries and the header reads "3 threats found".
        itemCount = ScanActivity.virusApps.size();
        // the package name "ad" makes an ad row
        adapter.items.add(new AppInfo("ad", ""));

        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refresh();
    }

    // Shows the number of threats left, or the all-clear text when none is left.
    public final void refresh() {
        countView.setText(itemCount + " threats found");
        safeView.setVisibility(itemCount <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted, because the installed-package check below decides whether
        // the uninstall happened.
        if (requestCode != 101 || pendingPackage == null) {
            return;
        }
        // The row goes only when the app is really gone.
        if (!isInstalled(pendingPackage) && pendingPosition < adapter.items.size()
                && pendingPackage.equals(((AppInfo) adapter.items.get(pendingPosition)).getPackageName())) {
            // The bounds check and the package check catch a row that has moved since the request;
            // on a mismatch the list stays as it is.
            adapter.items.remove(pendingPosition);
            itemCount--;
            adapter.notifyDataSetChanged();
            refresh();
        }
        // Cleared in every handled case, so a later request 101 cannot act on an old package.
        pendingPackage = null;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which this
     * turns into false.
     */
    private boolean isInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
