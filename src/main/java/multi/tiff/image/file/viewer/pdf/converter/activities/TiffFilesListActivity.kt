/*
 * Scans the external storage root on a single background thread and collects each file ending in
 * .tif or .tiff into tiffFilesArray. It then switches to the main thread to show either the list
 * with its search icon or the empty state. Search text is passed to the adapter's filter after
 * every change. When an activity started through resultLauncher returns RESULT_OK, the list is
 * replaced with an empty one and the scan runs again.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import multi.tiff.image.file.viewer.pdf.converter.R
import multi.tiff.image.file.viewer.pdf.converter.adapters.AllAdapterClass
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityTiffFilesListBinding
import multi.tiff.image.file.viewer.pdf.converter.models.MyTiffModel
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass

/**
 * Lists the .tif and .tiff files found on external storage. The identify extra is handed on to
 * AllAdapterClass and picks how a tapped row opens.
 */
class TiffFilesListActivity : AppCompatActivity() {

    lateinit var binding: ActivityTiffFilesListBinding
    /**
     * A single worker thread, so a rescan queued by resultLauncher starts only after any earlier
     * scan has finished.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    var tiffFilesArray = ArrayList<MyTiffModel>()
    lateinit var adapterClass: AllAdapterClass
    /**
     * Stays empty when the launching Intent carries no identify extra.
     */
    var identify = ""
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    init {
        // Registering at construction meets the rule that launchers be registered before the
        // activity reaches STARTED. A fresh list is needed because getTiffFiles only appends, so
        // rescanning into the old one would list every file twice.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                tiffFilesArray = ArrayList()
                setData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTiffFilesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        identify = intent.getStringExtra(getString(R.string.identify)) ?: ""

        binding.backIv.setOnClickListener {
            onBackPressed()
        }

        binding.searchbar.setBackgroundResource(android.R.color.transparent)

        binding.actionSearch.setOnClickListener {
            binding.toolbar1.visibility = View.GONE
            binding.search.visibility = View.VISIBLE
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which the cancel
            // handler does.
            imm.toggleSoftInputFromWindow(binding.searchbar.applicationWindowToken, InputMethodManager.SHOW_FORCED or InputMethodManager.SHOW_IMPLICIT, 0)
            binding.searchbar.requestFocus()
        }

        binding.cancel.setOnClickListener { v ->
            binding.toolbar1.visibility = View.VISIBLE
            binding.search.visibility = View.GONE
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            // Clearing the text fires afterTextChanged, so when a watcher is attached the adapter
            // is filtered once more with empty text.
            binding.searchbar.setText("")
        }

        setData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tasks already submitted still run. A later setData call is rejected with
        // RejectedExecutionException.
        executor.shutdown()
    }

    fun setData() {
        executor.execute {
            // Runs on the worker thread. tiffFilesArray is read on the main thread only inside the
            // post below, after this walk has returned.
            getTiffFiles(Environment.getExternalStorageDirectory())

            handler.post {
                if (tiffFilesArray.size > 0) {
                    binding.linearNoNotification.visibility = View.GONE
                    binding.recyclerView.layoutManager = LinearLayoutManager(this)
                    binding.recyclerView.setHasFixedSize(true)
                    // The adapter and the text watcher are created only after a non-empty scan.
                    // Until then the search icon stays hidden.
                    adapterClass = AllAdapterClass(this, tiffFilesArray, identify)
                    binding.recyclerView.adapter = adapterClass
                    binding.actionSearch.visibility = View.VISIBLE

                    // Each call that finds files adds another watcher. Each one reads adapterClass
                    // at the moment the text changes, so it filters through the newest adapter.
                    binding.searchbar.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            adapterClass.filter.filter(s)
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }
                    })
                } else {
                    binding.linearNoNotification.visibility = View.VISIBLE
                }
                // Hidden in both branches, so the progress view goes away even when nothing is
                // found.
                binding.progressLinear.visibility = View.GONE
            }
        }
    }

    /**
     * Recursive: appends one model per .tif or .tiff file under dir to tiffFilesArray.
     */
    fun getTiffFiles(dir: File) {
        // listFiles returns null for an unreadable or non-directory path, which ends this branch
        // of the walk quietly.
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                getTiffFiles(file)
            } else if (file.name.lowercase().endsWith(".tif") || file.name.lowercase().endsWith(".tiff")) {
                val size = UtilFunctionsClass.getStringSizeLengthFile(file.length())
                val date = UtilFunctionsClass.getDate(file.lastModified())
                tiffFilesArray.add(MyTiffModel(file.absolutePath, file.name, size, date))
            }
        }
    }
}
