/*
 * Backs a RecyclerView list of file entries and decides what happens when a row is tapped,
 * starred, searched, shared or deleted, based on the mode string passed in. The list being shown
 * and an unfiltered copy are kept side by side: the search filter rebuilds the shown list from the
 * copy, and deletes remove the entry from both. Favourite state comes from a list read at
 * construction, which addtofav keeps in step with the persisted "fav" entry in Paper. The first
 * bind registers a receiver for the "On_EXCEPTION_CALL" broadcast, which hands the row tapped most
 * recently to an external viewer.
 */
package multi.tiff.image.file.viewer.pdf.converter.adapters

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rajat.pdfviewer.PdfViewerActivity

import io.paperdb.Paper

import java.io.File
import java.util.ArrayList

import multi.tiff.image.file.viewer.pdf.converter.R
import multi.tiff.image.file.viewer.pdf.converter.activities.AllConvertedFilesListActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.ImagesViewerActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.RecentlyViewedActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.TiffFilesListActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.TiffViewerActivity
import multi.tiff.image.file.viewer.pdf.converter.databinding.TiffItemviewBinding
import multi.tiff.image.file.viewer.pdf.converter.models.MyTiffModel
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass

/**
 * tiffListArray is the caller's own ArrayList and is cleared, refilled and shrunk in place.
 * identifyActivity must be one of "tifftopdf", "tiffviewer", "recently", "converted" or "fav" for
 * taps and deletes to do anything. Several tap branches cast the context to a specific activity,
 * so the adapter must be built with that activity as its context.
 */
class AllAdapterClass(
    context1: Context,
    var tiffListArray: ArrayList<MyTiffModel>,
    var identifyActivity: String
) : RecyclerView.Adapter<AllAdapterClass.MyViewHolder>(), Filterable {
    /**
     * Assigned from context1 in init. It is used for drawables, dialogs, starting activities and
     * the activity casts in the tap handler.
     */
    var context: Context
    var broadcastReceiver: BroadcastReceiver? = null
        private set
    var isFirstBind: Boolean = true
    /**
     * Position of the most recently tapped row, which the exception receiver opens. It stays -1
     * until the first tap.
     */
    var pos: Int = -1
    /**
     * Unfiltered copy filled in init. Filtering always starts from this copy, so a deleted row is
     * removed from it too.
     */
    var unfilteredList: ArrayList<MyTiffModel> = ArrayList()
    /**
     * Read once at construction and kept in step by addtofav; binds read their icon state from it.
     */
    val favlist = UtilFunctionsClass.getfavlist(context1)
    /**
     * In the Android Filter contract performFiltering runs off the main thread and publishResults
     * on it, so the shown list is only changed on the main thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val searchFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<MyTiffModel> = ArrayList()

            // The empty check comes before trimming. A query of "   " is not empty, trims to ""
            // and then matches every title, because contains("") is true.
            if (constraint.isEmpty()) {
                filteredList.addAll(unfilteredList)
            } else {
                // The query is lowercased and then trimmed of spaces and control characters at
                // both ends. For example " Scan " becomes "scan", which matches a title
                // "MyScan01.tif" because that title is lowercased too.
                val filterPattern = constraint.toString().lowercase()
                    .trim { it <= ' ' }

                unfilteredList.forEach { item: MyTiffModel ->
                    if (item.title.lowercase().contains(filterPattern)) filteredList.add(item)
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            tiffListArray.clear()
            // filteredList is built as an ArrayList, so this cast holds. Refilling the same list
            // object keeps the caller's reference showing the filtered rows.
            tiffListArray.addAll(results.values as ArrayList<MyTiffModel>)
            notifyDataSetChanged()
        }
    }

    init {
        this.context = context1
        // The copy is made once. Entries added to tiffListArray after construction are not in it,
        // so the next search drops them.
        unfilteredList.addAll(tiffListArray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = TiffItemviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // isFirstBind makes the receiver register only on the first bind of this adapter.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (isFirstBind) {
            isFirstBind = false
            val receiver = ExceptionCallBroadcastReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction("On_EXCEPTION_CALL")
            ContextCompat.registerReceiver(
                context,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        val model = tiffListArray[position]

        holder.binding.appName.text = model.title

        holder.binding.appSize.text = model.size
        holder.binding.date.text = model.date

        // The icon is picked by a case-sensitive suffix that includes the dot. A path ending in
        // ".tif" or ".PNG" matches none of these, so the row keeps whatever image its view already
        // shows.
        model.let {
            if (it.uri.endsWith(".png")){
                holder.binding.appicon.setImageResource(R.drawable.ic_png_item)
            }
            else if (it.uri.endsWith(".jpg") || it.uri.endsWith(".jpeg")){
                holder.binding.appicon.setImageResource(R.drawable.ic_jpg_item)
            }
            else if (it.uri.endsWith(".pdf")){
                holder.binding.appicon.setImageResource(R.drawable.ic_pdf_item)
            }
        }


        // In fav mode the star is hidden, because removal there goes through the popup menu
        // instead.
        if (identifyActivity == "fav") {
            holder.binding.favourite.visibility = View.GONE
        }

        // Membership is an exact string match on the stored path.
        if (favlist.contains(model.uri)) {
            holder.binding.favourite.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_favourite_filled
                )
            )

        } else {
            holder.binding.favourite.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_favourite_outline
                )
            )
        }

        // The tap toggles the persisted list and this adapter's favlist, and swaps this star's
        // icon straight away without rebinding.
        holder.binding.favourite.setOnClickListener {
            addtofav(context, model.uri, holder.binding.favourite)
        }

        // pos is stored before dispatch so that a later "On_EXCEPTION_CALL" broadcast can reopen
        // the same row.
        holder.binding.parent.setOnClickListener {
            pos = position
            when (identifyActivity) {
                "tifftopdf" -> {
                    // In this mode the path is added to recents before the viewer starts, and no
                    // result is expected back.
                    UtilFunctionsClass.addRecent(context, model.uri)
                    context.startActivity(
                        Intent(context, TiffViewerActivity::class.java)
                            .putExtra("uri", model.uri)
                            .putExtra(context.getString(R.string.identify), "tifftopdf")
                    )
                }
                "tiffviewer" -> {
                    // Here the result comes back to TiffFilesListActivity's launcher. If the
                    // context is any other activity, the cast throws ClassCastException.
                    val intent = Intent(context, TiffViewerActivity::class.java)
                    intent.putExtra("uri", model.uri)
                    intent.putExtra(context.getString(R.string.identify), "tiffviewer")
                    UtilFunctionsClass.addRecent(context, model.uri)
                    (context as TiffFilesListActivity).resultLauncher.launch(intent)

                }
                "recently" -> {
                    // These checks have no leading dot and ignore case, so any path ending in
                    // those letters qualifies. "tiff" is tested before "tif".
                    if (model.uri.endsWith("tiff", true) || model.uri.endsWith("tif", true)) {
                        val intent = Intent(context, TiffViewerActivity::class.java)
                        intent.putExtra(context.getString(R.string.identify), "recently")
                        intent.putExtra("pos", position)
                        intent.putExtra("uri", model.uri)
                        (context as RecentlyViewedActivity).resultLauncher.launch(intent)

                    } else if (model.uri.endsWith(".pdf")){
                        // Only RuntimeException is caught, so a failed PDF launch is printed and
                        // the tap does nothing else. A PDF opened from this mode is not passed to
                        // addRecent.
                        try {
                            context.startActivity(
                                PdfViewerActivity.launchPdfFromPath(
                                context,
                                model.uri,
                                model.title,
                                "",
                                enableDownload = false
                            )
                            )


                        } catch (ex: RuntimeException) {
                            ex.printStackTrace()
                        }

                    }
                    else if (model.uri.endsWith("png") || model.uri.endsWith("jpg") || model.uri.endsWith(".jpeg")){
                        val intent = Intent(context, ImagesViewerActivity::class.java)
                        intent.putExtra("uri", model.uri)
                        UtilFunctionsClass.addRecent(context,model.uri)
                        (context as RecentlyViewedActivity).resultLauncher.launch(intent)

                    }
                }
                "converted" -> {
                    // In converted mode any path not ending in ".pdf" goes to the image viewer,
                    // whatever its suffix.
                    if (model.uri.endsWith(".pdf")) {
                        try {
                            context.startActivity(
                                PdfViewerActivity.launchPdfFromPath(
                                    context,
                                    model.uri,
                                    model.title,
                                    "",
                                    enableDownload = false
                                )
                            )


                        } catch (ex: RuntimeException) {
                            ex.printStackTrace()
                        }

                        // Here the path is handed to addRecent after the viewer is started, whether
                        // or not starting it threw.
                        UtilFunctionsClass.addRecent(context,model.uri)

                    }
                    else{
                        val intent = Intent(context, ImagesViewerActivity::class.java)
                        intent.putExtra("uri", model.uri)
                        (context as AllConvertedFilesListActivity).resultLauncher.launch(intent)
                    }

                }
                "fav" -> {
                    // This branch repeats the recently logic, including the "recently" identify
                    // extra and the cast to RecentlyViewedActivity. The hosting context must
                    // therefore be that activity type even in fav mode.
                    if (model.uri.endsWith("tiff", true) || model.uri.endsWith("tif", true)) {
                        val intent = Intent(context, TiffViewerActivity::class.java)
                        intent.putExtra(context.getString(R.string.identify), "recently")
                        intent.putExtra("pos", position)
                        intent.putExtra("uri", model.uri)
                        (context as RecentlyViewedActivity).resultLauncher.launch(intent)

                    } else if (model.uri.endsWith(".pdf")){
                        try {
                            context.startActivity(
                                PdfViewerActivity.launchPdfFromPath(
                                context,
                                model.uri,
                                model.title,
                                "",
                                enableDownload = false
                            )
                            )


                        } catch (ex: RuntimeException) {
                            ex.printStackTrace()
                        }

                    }
                    else if (model.uri.endsWith("png") || model.uri.endsWith("jpg") || model.uri.endsWith(".jpeg")){
                        val intent = Intent(context, ImagesViewerActivity::class.java)
                        intent.putExtra("uri", model.uri)
                        UtilFunctionsClass.addRecent(context,model.uri)
                        (context as RecentlyViewedActivity).resultLauncher.launch(intent)

                    }
                }
            }

        }

        // The menu's second item is the one retitled in fav and recently modes, and R.id.delete is
        // what opens the confirmation dialog below.
        holder.binding.menu.setOnClickListener { view: View? ->
            val popupMenu = PopupMenu(context.applicationContext, view)
            popupMenu.inflate(R.menu.tiff_menu)
            if (identifyActivity == "fav") {
                popupMenu.menu.getItem(1).title = "Remove from Favourites"
            }else if (identifyActivity == "recently"){
                popupMenu.menu.getItem(1).title = "Delete from Recents"

            }
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.delete) {
                    val alertDialogBuilder =
                        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                    // Only the message depends on the mode. The yes and no buttons are the same in
                    // every mode.
                    when(identifyActivity){
                        "fav" -> {
                            alertDialogBuilder.setMessage("Do you want to remove this file from Favourites?")
                        }
                        "recently" -> {
                            alertDialogBuilder.setMessage("Do you want to delete this file from Recents?")
                        }
                        else -> {
                            alertDialogBuilder.setMessage(R.string.delete2)
                        }
                    }
                    alertDialogBuilder.setCancelable(true)
                    // position is the value captured when this row was bound. notifyDataSetChanged
                    // rebinds every row afterwards, so the remaining rows capture their shifted
                    // positions. The row also leaves unfilteredList, so a search does not
                    // bring it back.
                    alertDialogBuilder.setPositiveButton(R.string.yes) { _, _ ->
                        when(identifyActivity){
                            "tiffviewer" -> {
                                // The file is removed through mdeleteFile. Recently and fav only
                                // drop the path from their stored lists and leave the file on
                                // disk.
                                UtilFunctionsClass.mdeleteFile(context, model.uri)
                                tiffListArray.removeAt(position)
                            }
                            "recently" -> {
                                UtilFunctionsClass.deleteRecent(context, model.uri)
                                tiffListArray.removeAt(position)

                            }
                            "tifftopdf" -> {
                                UtilFunctionsClass.mdeleteFile(context, model.uri)
                                tiffListArray.removeAt(position)
                            }
                            "converted" ->{
                                // In converted mode the file is deleted directly. The Boolean
                                // result is ignored, so the row is removed even if the delete
                                // failed.
                                File(model.uri).delete()
                                tiffListArray.removeAt(position)
                            }
                            "fav" ->{
                                UtilFunctionsClass.deleteFav(context, model.uri)
                                tiffListArray.removeAt(position)
                            }
                        }
                        // remove relies on MyTiffModel equality, and only the first equal entry is
                        // removed.
                        unfilteredList.remove(model)
                        notifyDataSetChanged()


                    }
                    alertDialogBuilder.setNegativeButton(R.string.no) { dialog, _ ->
                        dialog.cancel()
                    }
                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()

                } else if (item.itemId == R.id.share) {
                    // The stored path is used as a file system path for sharing.
                    val file = File(model.uri)
                    UtilFunctionsClass.share(file, context)
                }
                // The lambda's last expression, false, is the value returned from the menu item
                // click listener.
                false
            }
            popupMenu.show()
        }
    }

    override fun getItemCount(): Int {
        return tiffListArray.size
    }

    class MyViewHolder(val binding: TiffItemviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter {
        return searchFilter
    }

    /**
     * The stored list is read fresh from Paper on each call rather than taken from this.favlist,
     * and it is written back after every toggle. For example, the first tap on a path adds it and
     * shows the filled icon, and a second tap removes it and shows the outline.
     */
    fun addtofav(context: Context, path: String, img: ImageView) {
        Paper.init(context)
        var favlist = Paper.book().read("fav", ArrayList<String>())
        // This covers a stored value of null, which would otherwise fail on the contains call.
        if (favlist == null) {
            favlist = ArrayList()
        }
        if (!favlist.contains(path)) {
            favlist.add(path)
            // Updating the in-memory copy too means a later rebind shows the same icon without
            // reading storage again.
            this.favlist.add(path)
            img.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_favourite_filled
                )
            )
            Paper.book().write("fav", favlist)
        } else {
            favlist.remove(path)
            this.favlist.remove(path)
            img.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_favourite_outline
                )
            )
            Paper.book().write("fav", favlist)

        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for a row at the same
     * position. onCreateViewHolder ignores viewType and inflates the same layout every time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    // Opens the last tapped item in an external viewer when an exception broadcast arrives
    inner class ExceptionCallBroadcastReceiver : BroadcastReceiver() {
        /**
         * intent!! throws on a null intent. An IndexOutOfBoundsException from pos (-1 before any
         * tap, or past the end after the list shrank), or an ActivityNotFoundException when no
         * app can view the file, is logged and ignored.
         */
        override fun onReceive(context1: Context?, intent: Intent?) {
            // The action is checked again even though the filter registers only this one action.
            if (intent!!.action == "On_EXCEPTION_CALL") {
                try {
                    Log.e("****OnExceptionCall", "Called")
                    val fileUri: Uri = Uri.parse(tiffListArray[pos].uri)
                    val file = File(tiffListArray[pos].uri)
                    // From API 24 the file is shared through a FileProvider content URI with the
                    // authority packageName + ".provider", and read permission is granted to the
                    // viewer. No MIME type is set on that intent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val contentUri =
                            FileProvider.getUriForFile(context1!!, context1.packageName + ".provider", file)
                        val viewIntent = Intent(Intent.ACTION_VIEW)
                        viewIntent.data = contentUri
                        viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        context1.startActivity(viewIntent)
                        return
                    }
                    // Before API 24 a URI parsed from the raw path is sent with a fixed
                    // "application/pdf" type through a chooser titled with the file name.
                    // FLAG_ACTIVITY_NEW_TASK is added on this path only.
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.setDataAndType(fileUri, "application/pdf")
                    val chooser = Intent.createChooser(viewIntent, file.name)
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context1!!.startActivity(chooser)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
