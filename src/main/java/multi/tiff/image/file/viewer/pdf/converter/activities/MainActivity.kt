/*
 * Drives the app's home screen: it shows how much of the data partition is used, as a percentage
 * and as a two-segment graph, and routes taps to the TIFF list, the file picker and the recent,
 * favourite and converted-file screens. Taps on the TIFF-list and recent-files tiles first check
 * the interstitial ad held in SplashScreenActivity.mInterstitialAd. When one is loaded, a
 * non-cancelable progress dialog shows for 800 ms, then the ad runs and the target screen opens
 * from its dismiss or failure callback. The navigation drawer hosts the share, licence, rating,
 * privacy and feedback actions, and Back closes the drawer before offering an exit dialog. Files
 * picked through the system chooser come back through resultLauncher and open in
 * TiffViewerActivity by absolute path.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.util.Log
import android.view.MenuItem
import android.view.Window

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.lordavan.graphlibs.GraphData
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.navigation.NavigationView

import java.io.File

import multi.tiff.image.file.viewer.pdf.converter.R
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityMainBinding
import multi.tiff.image.file.viewer.pdf.converter.databinding.LiscenceDialogtiffBinding
import multi.tiff.image.file.viewer.pdf.converter.utils.MyFileUtil

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate before anything reads it; every click handler, the drawer and onBackPressed
     * go through it, so none of them may run before setContentView.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Built once in onCreate and shared by both ad-gated click handlers; it is not cancelable, so
     * the user waits out the 800 ms delay before the ad appears.
     */
    lateinit var progressDialog: ProgressDialog
    var count = 0
    /**
     * Selects a screen to open right after setup: "browse" starts the picker, "recent" opens the
     * recent list and "converted" opens the converted-files list; any other value opens nothing.
     */
    var action: String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Loading Ad...")
        if(action=="browse"){
            browse()
        }
        else if(action=="recent"){
            startActivity(
                Intent(
                    this@MainActivity,
                    RecentlyViewedActivity::class.java
                )
                    .putExtra("recentkey", "recent"))
        }
        else if(action=="converted"){
            startActivity(Intent(this@MainActivity, AllConvertedFilesListActivity::class.java))
        }


        // StatFs reads the block counts of the data partition, and each byte total below is block
        // size times block count.
        val stat = StatFs(Environment.getDataDirectory().path)
        val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
        val bytesTotal = stat.blockSizeLong * stat.blockCountLong
        // The free share is taken from the byte counts. Example: 32 GB free of 128 GB gives 25.
        val freePercent = (bytesAvailable.toFloat() / bytesTotal.toFloat()
                * 100.0f)
        // The label shows the used share, truncating the free share first. Example: freePercent
        // 25.6 gives toInt 25, so the label reads 75% while usedPercent is 74.4.
        binding.appbarLayout.setPercentTv.setText("${100 - freePercent.toInt()}%")
        val usedPercent = 100f - freePercent
        Log.d(TAG, "onCreate:percent1$freePercent")
        Log.d(TAG, "onCreate:percent2$usedPercent")
        // The graph scale runs from 0 to 100, so the used and free percentages added below add up
        // to a full scale.
        binding.appbarLayout.graph.setMinValue(0f)
        binding.appbarLayout.graph.setForegroundShapeWidthInDp(12)
        binding.appbarLayout.graph.setMaxValue(100f)
        binding.appbarLayout.graph.setDevideSize(0f)
        binding.appbarLayout.graph.setBackgroundShapeWidthInDp(11)
        binding.appbarLayout.graph.setShapeForegroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        binding.appbarLayout.graph.setShapeBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        // Two segments go in: used first, then free, each with its own colour.
        val graphDataList: MutableCollection<GraphData> = ArrayList()
        graphDataList.add(
            GraphData(
                usedPercent,
                ContextCompat.getColor(this, R.color.primary_dark_color)
            )
        )
        graphDataList.add(
            GraphData(
                freePercent,
                ContextCompat.getColor(this, R.color.free_space)
            )
        )
        binding.appbarLayout.graph.setData(graphDataList)
        // Any exception from opening the drawer is only printed, so the tap simply does nothing.
        binding.appbarLayout.drawerIv.setOnClickListener {
            try {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The toggle is registered as a drawer listener so its arrow icon follows the drawer, and
        // syncState matches the icon to the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        toggle.drawerArrowDrawable.color = ContextCompat.getColor(this, R.color.white)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Drawer menu taps are handled by onNavigationItemSelected below.
        binding.navView.setNavigationItemSelectedListener(this)

        binding.appbarLayout.tiffViewer.setOnClickListener {
            // The interstitial is static state on SplashScreenActivity, shared with other screens;
            // null means no ad is loaded and the list opens at once.
            if (SplashScreenActivity.mInterstitialAd!==null){
                if (progressDialog!=null){
                    progressDialog.show()
                }
                // The no-argument Handler posts to this thread's looper. After 800 ms the ad is
                // checked again, because another screen may have cleared the shared reference in
                // the meantime.
                Handler().postDelayed(
                    {
                        if (progressDialog!=null&&progressDialog.isShowing)progressDialog.dismiss()
                        if (SplashScreenActivity.mInterstitialAd!=null) {
                            // The callback is attached just after show; the list screen opens only
                            // from its dismiss or failure callback, not from this block.
                            SplashScreenActivity.mInterstitialAd?.show(this)
                            SplashScreenActivity.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    Log.d("TAG", "Ad was clicked.")
                                }

                                // Clears the shared reference so a used ad is not shown twice,
                                // asks SplashScreenActivity to load the next one, then opens the
                                // TIFF list with identify set to "tifftopdf".
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "Ad dismissed fullscreen content.")
                                    // Called when ad is dismissed.
                                    SplashScreenActivity.mInterstitialAd = null
                                    SplashScreenActivity.loadInterstitialAd(this@MainActivity)
                                    startActivity(
                                        Intent(
                                            this@MainActivity,
                                            TiffFilesListActivity::class.java
                                        )
                                            .putExtra(getString(R.string.identify), "tifftopdf")
                                    )
                                }

                                // No new ad is requested here, so later taps skip the ad until
                                // something else loads one.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when ad fails to show.
                                    Log.e("TAG", "Ad failed to show fullscreen content.")

                                    // On a failed show the reference is dropped and the list opens
                                    // as it would without an ad.
                                    SplashScreenActivity.mInterstitialAd = null
                                    startActivity(Intent(this@MainActivity, TiffFilesListActivity::class.java).putExtra(getString(R.string.identify), "tifftopdf"))
                                }

                                override fun onAdImpression() {
                                    Log.d("TAG", "Ad recorded an impression.")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.d("TAG", "Ad showed fullscreen content.")
                                }
                            }

                        }
                        else{
                            // Reached when the ad was cleared during the 800 ms wait; the list
                            // opens with the same extra as the other paths.
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    TiffFilesListActivity::class.java
                                )
                                    .putExtra(getString(R.string.identify), "tifftopdf")
                            )
                        }
                    },
                    800
                )
            }
            else{
                // With no ad loaded, the list opens straight away with identify set to
                // "tifftopdf".
                startActivity(
                    Intent(
                        this@MainActivity,
                        TiffFilesListActivity::class.java
                    )
                        .putExtra(getString(R.string.identify), "tifftopdf")
                )
            }
        }
        binding.appbarLayout.browseFile.setOnClickListener {
            browse()
        }
        binding.appbarLayout.recentFiles.setOnClickListener {
            // Same ad-gated flow as the TIFF tile, with RecentlyViewedActivity and recentkey
            // "recent" as the target.
            if (SplashScreenActivity.mInterstitialAd!==null){
                if (progressDialog!=null){
                    progressDialog.show()
                }
                Handler().postDelayed(
                    {
                        if (progressDialog!=null&&progressDialog.isShowing)progressDialog.dismiss()
                        if (SplashScreenActivity.mInterstitialAd!=null) {
                            SplashScreenActivity.mInterstitialAd?.show(this)
                            SplashScreenActivity.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    Log.d("TAG", "Ad was clicked.")
                                }

                                // Clears the shared reference and reloads it before opening the
                                // recent list, so the next gated tap can show a fresh ad.
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d("TAG", "Ad dismissed fullscreen content.")
                                    // Called when ad is dismissed.
                                    SplashScreenActivity.mInterstitialAd = null
                                    SplashScreenActivity.loadInterstitialAd(this@MainActivity)
                                    startActivity(
                                        Intent(
                                            this@MainActivity,
                                            RecentlyViewedActivity::class.java
                                        )
                                            .putExtra("recentkey", "recent")
                                    )
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when ad fails to show.
                                    Log.e("TAG", "Ad failed to show fullscreen content.")

                                    // On a failed show the recent files open here too, as they
                                    // would without an ad.
                                    SplashScreenActivity.mInterstitialAd = null
                                    startActivity(Intent(this@MainActivity, RecentlyViewedActivity::class.java).putExtra("recentkey", "recent"))
                                }

                                override fun onAdImpression() {
                                    Log.d("TAG", "Ad recorded an impression.")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.d("TAG", "Ad showed fullscreen content.")
                                }
                            }

                        }
                        else{
                            // Used when the ad disappeared during the wait.
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    RecentlyViewedActivity::class.java
                                )
                                    .putExtra("recentkey", "recent")
                            )
                        }
                    },
                    800
                )
            }
            else{
                startActivity(
                    Intent(
                        this@MainActivity,
                        RecentlyViewedActivity::class.java
                    )
                        .putExtra("recentkey", "recent")
                )
            }
        }
        // Converted files and favourites open at once and never pass through the ad.
        binding.appbarLayout.convertedFiles.setOnClickListener {
            startActivity(Intent(this@MainActivity, AllConvertedFilesListActivity::class.java))
        }
        binding.appbarLayout.favouriteFiles.setOnClickListener {
            // The favourites tile reuses RecentlyViewedActivity; only the recentkey value "fav"
            // sets it apart from the recent list.
            startActivity(Intent(this@MainActivity, RecentlyViewedActivity::class.java).putExtra(
                "recentkey",
                "fav"
            ))
        }
    }

    private fun browse() {
        // ACTION_GET_CONTENT limited to image/tiff. The chosen file comes back through
        // resultLauncher.
        val imagesIntent = Intent(Intent.ACTION_GET_CONTENT)
        imagesIntent.type = "image/tiff"
        // Asks the app that returns the file to grant read access to the returned uri.
        imagesIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser titled "Open File" lets the user pick which app supplies the file.
        val intent = Intent.createChooser(imagesIntent, "Open File")
        resultLauncher.launch(intent)
    }

    /**
     * Each branch closes the drawer before running its action. The menu ids are distinct, so at
     * most one branch runs, and returning false leaves the tapped item unselected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        val drawer = this.findViewById<DrawerLayout>(R.id.drawer_layout)
        if (id == R.id.sharebtn) {
            drawer.closeDrawer(GravityCompat.START)
            shareApp()
        }
        if (id == R.id.copy_write_btn) {
            drawer.closeDrawer(GravityCompat.START)
            // A new licence dialog is inflated and built on every tap, with the title bar removed
            // before its content is set.
            val copyrightDialogBinding = LiscenceDialogtiffBinding.inflate(layoutInflater)
            val copyrightDialog = Dialog(this, R.style.AppTheme_FDialog)
            copyrightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            copyrightDialog.setContentView(copyrightDialogBinding.root)
            copyrightDialog.show()
        }
        if (id == R.id.rateusbtn) {
            drawer.closeDrawer(GravityCompat.START)
            rateUs()
        }
        if (id == R.id.privacybtn) {
            drawer.closeDrawer(GravityCompat.START)
            privacyPolicy()
        }
        if (id == R.id.feedbackbtn) {
            drawer.closeDrawer(GravityCompat.START)
            feedback()
        }
        return false
    }

    /**
     * Shares a plain-text message with the store link through ACTION_SEND; the system decides
     * which app receives it.
     */
    private fun shareApp() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey check out this app at: https://play.google.com/store/apps/details?id=multi.tiff.image.file.viewer.pdf.converter"
        )
        intent.type = "text/plain"
        startActivity(intent)
    }

    /**
     * Opens the store listing through the market scheme; if starting it throws, the error is only
     * printed and the screen stays as it is.
     */
    private fun rateUs() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("market://details?id=multi.tiff.image.file.viewer.pdf.converter")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the privacy page with ACTION_VIEW; a failed start is printed and otherwise ignored.
     */
    private fun privacyPolicy() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://policy.example/privacy-policy.html")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an HTML-typed send intent with a fixed recipient and a subject of the feedback label
     * plus the app's full name.
     */
    private fun feedback() {
        try {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@example.com"))
            emailIntent.type = "text/html"
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.feed_back) + " " + getString(R.string.app_full_name)
            )
            // setPackage limits the send to one mail app, and the chooser is built around that
            // restricted intent.
            emailIntent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(emailIntent, "Send mail"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a property initializer, so the registration happens while the activity is
     * being built, before it starts, as the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Result OK
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data
            if (data != null) {
                // The non-null assertion throws if a result with data carries no uri.
                val uri = data.data!!
                // MyFileUtil.from turns the picked uri into a File, and its absolute path, not the
                // uri string, is sent to the viewer under the "uri" key.
                val file: File = MyFileUtil.from(this@MainActivity, uri)
                startActivity(
                    Intent(this@MainActivity, TiffViewerActivity::class.java).putExtra(
                        "uri",
                        file.absolutePath
                    )
                        .putExtra(getString(R.string.identify), "tifftopdf")
                )
            }
        } else {
            // A cancelled or failed pick only logs and opens nothing.
            Log.d("TAG", "fail:")
        }
    }

    /**
     * Back first closes an open drawer; only when the drawer is shut does it show the exit dialog.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // A new exit dialog is built on each press that finds the drawer closed; setCancelable
            // lets Back or an outside tap dismiss it.
            val backpressdialouge = Dialog(this, R.style.AppTheme_Dialog)
            // The title bar must be dropped before setContentView.
            backpressdialouge.requestWindowFeature(Window.FEATURE_NO_TITLE)
            backpressdialouge.setCancelable(true)
            backpressdialouge.setContentView(R.layout.backpressdialouge)
            // The transparent window background leaves only the layout's own shapes visible.
            backpressdialouge.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val cancelbtn = backpressdialouge.findViewById<CardView>(R.id.cancel_btn)
            val okbtn = backpressdialouge.findViewById<CardView>(R.id.ok_btn)
            // This button dismisses the dialog and then finishAffinity closes this activity
            // together with the activities below it in the task that share its affinity.
            cancelbtn.setOnClickListener {
                backpressdialouge.dismiss()
                finishAffinity()
            }
            // This button opens the store rating page and leaves the dialog open.
            okbtn.setOnClickListener { rateUs() }
            backpressdialouge.show()
        }
    }

    /**
     * Only calls super.
     */
    override fun onResume() {
        super.onResume()
    }
}
