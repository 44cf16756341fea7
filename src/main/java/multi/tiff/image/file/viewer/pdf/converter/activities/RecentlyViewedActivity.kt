/*
 * Lists files whose paths are stored with Paper, under "fav" when the "recentkey" extra is "fav"
 * and under "mstatus" otherwise. setData reads the paths into list on a single background thread.
 * It then posts to the main thread, which turns each existing file into a MyTiffModel, sorts the
 * models newest first, installs an AllAdapterClass and connects the search bar to that adapter's
 * filter. A RESULT_OK from a screen started through resultLauncher clears the shared list and
 * recentlyArray and loads again. The executor is shut down in onDestroy.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.paperdb.Paper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import multi.tiff.image.file.viewer.pdf.converter.adapters.AllAdapterClass
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityRecentlyViewedBinding
import multi.tiff.image.file.viewer.pdf.converter.models.MyTiffModel
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass

class RecentlyViewedActivity : AppCompatActivity() {
    lateinit var binding: ActivityRecentlyViewedBinding
    lateinit var adapterClass: AllAdapterClass
    /**
     * With a single thread, one load's path reads finish before the next one starts.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper, so posted blocks can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds "fav" or "recently" once setData has run. It is passed to AllAdapterClass.
     */
    var type:String=""

    /**
     * Holds only models of files that exist. A reload replaces this object instead of clearing it,
     * so the adapter's reference is not emptied under it.
     */
    var recentlyArray: ArrayList<MyTiffModel> = ArrayList()
    /**
     * Paths are appended by getRecentPaths or getFavPaths. It has to be cleared before a reload,
     * as in the result callback, or the paths would pile up.
     */
    var list: MutableList<String> = ArrayList()


    var resultLauncher: ActivityResultLauncher<Intent>

    init {
        // Registered in the initializer because registration must happen before STARTED. A
        // RESULT_OK from a launched screen reloads into a new model list; the shown adapter keeps
        // its own until setData hands it the new one.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                recentlyArray = ArrayList()
                list.clear()

                setData()
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityRecentlyViewedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the Paper.book() reads in setData.
        Paper.init(this)
        binding.backIv.setOnClickListener {

            onBackPressed()
        }
        // A missing extras bundle or key gives "", which setData treats as the recent list.
        type=if (intent.extras!=null) intent!!.extras!!.getString("recentkey","")!! else ""
        if (type=="fav")
        {
            binding.toolbartext.setText("Favourite Files")
        }


        binding.searchbar.setBackgroundResource(android.R.color.transparent)
        // Swaps the toolbar for the search field and forces the soft keyboard open on it.
        binding.actionSearch.setOnClickListener(View.OnClickListener {
            binding.toolbar1.setVisibility(View.GONE)
            binding.search.setVisibility(View.VISIBLE)
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInputFromWindow(
                binding.searchbar.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED or InputMethodManager.SHOW_IMPLICIT,
                0
            )
            binding.searchbar.requestFocus()
        })
        // Setting the text to "" fires afterTextChanged, so an installed watcher runs the adapter
        // filter with empty text.
        binding.cancel.setOnClickListener(View.OnClickListener { v: View ->
            binding.toolbar1.setVisibility(View.VISIBLE)
            binding.search.setVisibility(View.GONE)
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            binding.searchbar.setText("")
        })
        setData()


    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets a load already queued finish, but any later execute call would be
        // rejected.
        executor.shutdown()
    }



    /**
     * The single-thread executor runs loads one at a time, in order. Views are only touched inside
     * handler.post on the main thread.
     */
    private fun setData()
    {
        // Load the stored paths in the background, then build the list on the main thread
        executor.execute {
            // Any value other than "fav" becomes "recently". For example, an extra of "abc" reads
            // "mstatus".
            if (type=="fav")
            {
                type="fav"
                getFavPaths()
            }
            else{
                type="recently"
                getRecentPaths()
            }
            handler.post {
                binding.progressLinear.setVisibility(View.GONE)
                // When no paths are stored, the empty view appears. When paths exist but none of
                // the files do, an adapter with an empty list is installed instead.
                if (list.size > 0) {

                    for (i in 0 until list.size) {

                        val filePath = list[i]
                        // Size and date are read before the existence check. For a missing file,
                        // length and lastModified return 0, and that model is then dropped.
                        var file = File(filePath)

                        Log.d(ContentValues.TAG, "onCreate:ffff" + file.exists())
                        val absolutePath: String = file.absolutePath
                        val name: String = file.name
                        val lastModified: Long = file.lastModified()
                        val longLength: Long = file.length()
                        val mSize: String =
                            UtilFunctionsClass.getStringSizeLengthFile(longLength)

                        val date: String = UtilFunctionsClass.getDate(lastModified)
                        var myTiffModel: MyTiffModel =
                            MyTiffModel(absolutePath, name, mSize, date)

                        if (file.exists()) {
                            recentlyArray.add(myTiffModel)

                        }



                    }

                    // Compares the dates that the "dd-MM-yyyy" texts stand for. The reverse below
                    // then puts the newest first.
                    recentlyArray.sortBy { UtilFunctionsClass.dateOf(it.date) }
                    // Reversing an ascending, stable sort puts the newest first and flips equal
                    // dates. Two files from the same day stored as A then B end up as B then A.
                    recentlyArray.reverse()
                    // The layout manager and adapter are rebuilt on every load.
                    binding.recentlyRv.layoutManager=LinearLayoutManager(this)
                    binding.recentlyRv.setHasFixedSize(true)
                    adapterClass=
                        AllAdapterClass(this, recentlyArray, type)
                    binding.recentlyRv.adapter=adapterClass
                    binding.actionSearch.setVisibility(View.VISIBLE)

                    // Each load adds another watcher to the same search bar. The watcher reads
                    // adapterClass when the text changes, so it filters whichever adapter was set
                    // last.
                    binding.searchbar.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            adapterClass.getFilter().filter(s)
                        }
                    })


                }
                else{
                    binding.linearNoNotification.setVisibility(View.VISIBLE)
                }


            }
        }
    }

    /**
     * Runs on the executor thread. A missing "mstatus" key yields the empty default, and the paths
     * are appended in the order they are stored.
     */
    private fun getRecentPaths() {
        var paths: ArrayList<String> =
            Paper.book().read("mstatus", ArrayList<String>())!!
        for (i in 0 until paths.size) {
            list.add(paths[i])
        }
    }

    /**
     * Reads the "fav" key the same way as getRecentPaths, with an empty default when the key is
     * missing.
     */
    private fun getFavPaths() {
        var paths: ArrayList<String> =
            Paper.book().read("fav", ArrayList<String>())!!
        for (i in 0 until paths.size) {
            list.add(paths[i])
        }
    }
}
