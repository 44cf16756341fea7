/*
 * Lists every file under the app's "Tiff Images" external folder and its subfolders, newest first,
 * with a search bar that filters the shown list. setData hands the scan to the single background
 * worker, where getConvertedFiles appends one MyTiffModel per file to convertedPdfArray. When the
 * scan ends, the handler posts the sorting and the adapter setup to the main thread. The main
 * thread touches convertedPdfArray only inside that posted block. When a screen started through
 * resultLauncher returns RESULT_OK, the list is rebuilt by running setData again.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import multi.tiff.image.file.viewer.pdf.converter.adapters.AllAdapterClass
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityConvertedFilesBinding
import multi.tiff.image.file.viewer.pdf.converter.models.MyTiffModel
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass

class AllConvertedFilesListActivity : AppCompatActivity() {

    lateinit var binding:ActivityConvertedFilesBinding
    /**
     * Holds only the byte length of the file most recently scanned, because each file overwrites
     * it.
     */
    var size:Long =0L
    /**
     * A single worker runs the folder scans one after another, off the main thread. It is shut
     * down when the screen is destroyed.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    var action = ""
    var convertedPdfArray = ArrayList<MyTiffModel>()
    lateinit var adapterClass: AllAdapterClass
    var count = 0
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The launcher is registered while the activity is being constructed, because registration has
     * to happen before the activity reaches the started state.
     */
    init {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The rescan fills a new list because getConvertedFiles only appends; the shown
                // adapter keeps its own until setData hands it the new one.
                convertedPdfArray = ArrayList()
                setData()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConvertedFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backIv.setOnClickListener {
            onBackPressed()
        }

        binding.searchbar.setBackgroundResource(android.R.color.transparent)

        binding.actionSearch.setOnClickListener {
            binding.toolbar1.visibility = View.GONE
            binding.search.visibility = View.VISIBLE
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Opens the soft keyboard so the user can type into the search bar, which is focused
            // next.
            imm.toggleSoftInputFromWindow(binding.searchbar.applicationWindowToken, InputMethodManager.SHOW_FORCED or InputMethodManager.SHOW_IMPLICIT, 0)

            binding.searchbar.requestFocus()

        }

        binding.cancel.setOnClickListener { v ->
            binding.toolbar1.visibility = View.VISIBLE
            binding.search.visibility = View.GONE

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            // Clearing the text makes any attached watcher pass an empty query to the adapter's
            // filter.
            binding.searchbar.setText("")
        }

        // Starts the first scan. The progress view stays up until the posted result hides it.
        setData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown, a scan already queued still runs, but any later setData call has its
        // execute rejected.
        executor.shutdown()
    }

    fun setData(){

        executor.execute {
            // scan the converted images folder on the background thread
            val folder = File(getExternalFilesDir("/Tiff Images").toString())

            getConvertedFiles(folder)

            // The handler is tied to the main looper, so this block, which changes views, runs on
            // the UI thread only after getConvertedFiles has returned.
            handler.post {

                // An empty folder, or one that cannot be listed, leaves the list at size 0, so
                // only the empty-state view is shown.
                if(convertedPdfArray.size >0 ) {

                    // Entries are sorted ascending by the dates that the "dd-MM-yyyy" texts stand
                    // for, then reversed so the newest comes first.
                    convertedPdfArray.sortBy { UtilFunctionsClass.dateOf(it.date) }

                    convertedPdfArray.reverse()

                    // Each scan that finds files installs a fresh layout manager and a fresh
                    // adapter that wraps the current list.
                    binding.recyclerView.layoutManager = LinearLayoutManager(this)
                    binding.recyclerView.setHasFixedSize(true)
                    adapterClass = AllAdapterClass(this, convertedPdfArray,"converted")
                    binding.recyclerView.adapter = adapterClass
                    binding.actionSearch.visibility=View.VISIBLE

                    binding.searchbar.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            // filter your list from your input
                            adapterClass.filter.filter(s)
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                        }
                    })

                }
                else {

                    // This code already runs on the main thread, so runOnUiThread executes the
                    // block immediately.
                    runOnUiThread {
                        binding.linearNoNotification.visibility = View.VISIBLE
                    }

                }
                // Hidden in both branches, so the spinner ends whether or not any files were
                // found.
                binding.progressLinear.visibility = View.GONE

            }
        }

    }



    /**
     * Walks dir depth first, recursing into each subfolder, and adds one entry per regular file to
     * convertedPdfArray without clearing it. For example, a.tif plus sub/b.tif yields two entries,
     * in listing order, and setData sorts them afterwards.
     */
    fun getConvertedFiles(dir : File){

        val files = dir.listFiles()

        // A folder that cannot be listed gives null and adds nothing.
        val iterator = files?.iterator() ?: return

        while (iterator.hasNext()){
            val file = iterator.next()
            if(file.isDirectory){
                getConvertedFiles(file)
            }
            else{

                val path = file.absolutePath
                val fileName = file.name
                val lastModified = file.lastModified()

                size = file.length()

                // Turns the byte count into the display text and the modification time into the
                // date text that setData later sorts on.
                val sizeText = UtilFunctionsClass.getStringSizeLengthFile(size)
                val date = UtilFunctionsClass.getDate(lastModified)

                val newModel = MyTiffModel(path,fileName,sizeText,date)
                convertedPdfArray.add(newModel)
            }
        }

    }



}
