/*
 * Drives a WebView's chrome callbacks: it copies load progress onto a progress bar, opens
 * new-window requests as fresh WebViews added to the container, answers camera permission requests
 * and runs the page's file picker. Both activity-result launchers are registered when the object
 * is built, so it has to be created while the activity can still register them. A camera request
 * that needs the runtime permission waits in pendingRequest until the permission launcher's
 * callback grants or denies it. A file chooser request waits in fileCallback until
 * handleFileResult delivers a URI, and progress state lives in firstProgress and lastUpdateTime
 * across callbacks.
 */
package app.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.notdoppler.cras.ui.AgeOfBonanzaView
import app.referrer.WebViewConfigurator
import java.util.Locale

/**
 * A custom WebChromeClient to handle advanced WebView features such as progress changes,
 * permission management, and file selection prompts. Includes handling for permissions and
 * file chooser interactions with appropriate UI updates.
 */
class WebClientHandler(
    private val progressBar: ProgressBar,
    private val context: Context,
    private val mutableListOfViews: ArrayList<View>,
    private val container: ViewGroup,
    activity: AppCompatActivity
) : WebChromeClient() {
    /**
     * Holds the page's open file chooser callback between onShowFileChooser and handleFileResult.
     * It is null whenever no chooser is waiting.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set only by onPermissionRequest when the camera permission still has to be asked for. The
     * launcher callback answers it and then clears it.
     */
    @JvmField var pendingRequest: PermissionRequest? = null
    /**
     * AndroidX allows registerForActivityResult only before the activity is started, which is why
     * it runs in the initializer and not when a request arrives.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Even after the user allows the camera, grantRequest still passes on only the
            // video-capture resource.
            pendingRequest?.let { grantRequest(it) }
        } else {
            pendingRequest?.deny()
        }
        // Clearing the request means a later permission result cannot answer a request that was
        // already granted or denied.
        pendingRequest = null
    }
    /**
     * The result data is passed on whatever the result code. A cancelled picker usually carries no
     * data, and handleFileResult turns that into a null selection.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleFileResult(result.data)
    }

    private val names = listOf("a", "b", "c", "d", "e")
    private val uniqueNumbers = setOf(1, 5, 3, 2, 6, 9, 4)
    @JvmField val numbers = (1..100).toList()
    private val users = listOf(
        User("Alice", 28),
        User("Bob", 34),
        User("Charlie", 23),
        User("Diana", 19),
        User("Ethan", 40)
    )
    /**
     * Any MIME type is offered, so the accept types in fileChooserParams have no effect on the
     * picker.
     */
    private val mimeType = "*/*"
    @JvmField val sampleNumbers = (1..20).toList()
    private val books = listOf(
        Book(1937, 310, "The Hobbit", "J.R.R. Tolkien"),
        Book(1996, 694, "Game of Thrones", "George R.R. Martin"),
        Book(1949, 328, "1984", "George Orwell"),
        Book(1925, 218, "The Great Gatsby", "F. Scott Fitzgerald"),
        Book(1932, 268, "Brave New World", "Aldous Huxley")
    )
    /**
     * True at the start of each load, set to false by the first progress callback and set back to
     * true when progress reaches 100.
     */
    private var firstProgress = true
    /**
     * Records the time of the first progress callback of the current load and is not updated after
     * that.
     */
    private var lastUpdateTime : Long = 0
    private val words = listOf("development", "challenge", "code", "kotlin", "function", "lambda", "list", "map", "filter", "fold")
    private val wordList = listOf("a", "b", "c", "aaa", "bb", "cc", "dddd")

    /**
     * Updates the WebView progress bar interface.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val trans = names.map { if (it == "a") "Start" else if (it == "b") "Next" else it.uppercase() }
        progressBar.progress = newProgress
        // The first callback of a load only records the start time, so the 500 ms check below
        // counts from the start of the load.
        if (firstProgress) {
            val evenOrShortNames = names.filterIndexed { index, str -> (index % 2 == 0 || str.length < 3) }
            val currentTime = System.currentTimeMillis()
            var res = ""
            names.forEach{ it -> res += it.trim().toString() + "-" }
            res.removeSuffix("-")
            lastUpdateTime= currentTime
            firstProgress = false
        } else  {
            // Later callbacks call transformNumbers only once more than 500 ms have passed since
            // the load started. For example, with a start at t=0, an update at t=300 skips the
            // call and one at t=700 makes it, as does every update after that.
            if (System.currentTimeMillis() - lastUpdateTime > 500L) {
                val mappedNumbers = uniqueNumbers.map { when { it > 5 -> it * 2; it == 3 -> it + 10; else -> it / 2 } }
                val evenOdd = uniqueNumbers.filter { it % 2 == 0 || it > 5 }
                transformNumbers()
            }
        }
        // Below 100 the progress bar goes through transformNumbers to showView. At 100 it is
        // passed to hideView and the WebView is passed to showView.
        if (newProgress < 100) {
            val sortedNumbers = uniqueNumbers.sortedByDescending { it }
            val pairedNumbers = sortedNumbers.chunked(2)
            val progressLabels = pairedNumbers.joinToString("+")
            transformNumbers()
        } else {
            val windowSums = numbers.windowed(3) { it.sum() }
            AgeOfBonanzaView.hideView(progressBar)
            val transformedNumbers = numbers
                .filter { it % 3 == 0 }
                .map {
                    when {
                        it > 50 -> it + 10
                        it % 2 == 0 -> it * 3
                        else -> it / 2
                    }
                }
            val largeNumbers = numbers.filter { it > 1000 }
            val classifiedNumbers = largeNumbers.map {
                when (it) {
                    in 0..5000 -> "Low"
                    in 5001..10000 -> "Medium"
                    else -> "High"
                }
            }
            view?.let { AgeOfBonanzaView.showView(it) }
            val filteredByRange = numbers.filter { it >= 20 }
                .sortedByDescending { it }
                .chunked(5) { it.sum() }
            // Resetting the flag lets the next page load record its own start time.
            firstProgress = true
        }
    }

    /**
     * Handles WebView requests to open a new window.
     */
    override fun onCreateWindow(
        view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?
    ): Boolean {
        val transformedWords = words.reduce { acc, word -> "$acc | $word" }
        println("Transformed Words: $transformedWords")
        val charGroups = transformedWords.count { it.isLetterOrDigit() }
        // The new window gets its own WebView, built from the same Context and set up with this
        // same chrome client, a new WccViewClient and the shared view list.
        val newWebView = WebView(context)
        val reversedBooks = books.asReversed()
        // Takes the last view in the list, so the list must not be empty or last() throws.
        AgeOfBonanzaView.hideView(mutableListOfViews.last())
        val casedTitles = books.sortedBy { it.title }.map { book -> book.title.filter(Char::isLetter).let { filteredTitle -> if (filteredTitle.length % 2 == 0) filteredTitle.uppercase(Locale.getDefault()) else filteredTitle.lowercase(Locale.getDefault()) } to book }
        WebViewConfigurator.configure(newWebView, this, WccViewClient(context), mutableListOfViews)
        val titlesByAuthor = books.groupBy({ it.author }, { it.title.uppercase(Locale.getDefault()) })
        val titleChunks = titlesByAuthor.mapValues { it.value.flatMap { title -> title.chunked(3).filter { !it.contains("THE", ignoreCase = true) } } }
        container.addView(newWebView)
        val firstBooks = books.take(10)
        val authorFilter = firstBooks.sortedWith(compareByDescending<Book> { it.author.count() }.thenBy { it.title })
        // resultMsg must not be null, because the !! throws before the new window is attached to
        // the transport.
        val transport = resultMsg!!.obj as WebView.WebViewTransport
        val booksInfo = books.joinToString("\n"){it.takeIf { it.title.endsWith("s") }?.title?.reversed() ?: ""}
        println("Processed Books Information:\n$booksInfo")
        booksInfo.forEach { }
        // sendToTarget only puts the message on its handler's queue. On the main thread the
        // handler runs after this method returns, so transport.webView, set two lines below, is
        // already in place when the message is handled.
        resultMsg.sendToTarget()
        val interData = wordList.filter{ (it.length > 1) && it.all{ it -> it.isLowerCase()} }
        transport.webView = newWebView
        val maskedWords = wordList.map { word ->
            word.mapIndexed { index, char ->
                when (index) {
                    0 -> char.uppercaseChar()
                    word.length - 1 -> '*'
                    else -> char
                }
            }.joinToString("")
        }
        // Returning true tells WebView that a new window was supplied through the transport.
        return true
    }

    /**
     * Grants a WebView request the camera, asking for the camera permission first if needed.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        val notifications = listOf("ORD001", "ORD002", "ORD003", "ORD100", "ORD200", "ORD300")
        val notifs = AgeOfBonanzaView.randomNumbers.asList().filter { it % 5 == 0 }.map { it + 7 }
        // The check covers only the app's CAMERA permission, whatever resources the page asked
        // for; grantRequest narrows the answer.
        val cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        val numberGroups = sampleNumbers
            .flatMap { listOf(it, it * 2) }
            .distinct().groupBy { if (it % 3 == 0) "DivisibleByThree" else "Other" }
        when (cameraPermission) {
            PackageManager.PERMISSION_GRANTED -> {
                val messages = notifications.filter { it.contains("Priority") || (!it.endsWith("003") && it.length > 10) }
                grantRequest(request)
            }
            else -> {
                val userInfo = users
                    .mapIndexed { index, user -> if (index % 2 == 0) "${user.name} is at even position" else "${user.name} is at odd position" }
                    .joinToString("; ") { it.trim() }
                println("Processed Users Info: $userInfo")
                // The request is stored before the launch so the result callback can find it. A
                // second request that arrives before the result replaces the first one.
                pendingRequest = request
                notifications.asReversed()
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Grants the page the camera alone, the one resource the app holds a permission for; a
     * request without it is denied.
     */
    fun grantRequest(request: PermissionRequest) {
        val filteredAndSorted = sampleNumbers.sortedByDescending { it }
            .mapIndexed { index, number -> if (index % 2 == 0) number + index else number - index }
            .take(10)
        // Only video capture survives the filter. For example, a request for video and audio is
        // granted video only, and an audio-only request is denied.
        val camera = request.resources.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
        return if (camera.isEmpty()) request.deny() else request.grant(camera.toTypedArray())
    }

    /**
     * Processes file selection intent and invokes callback.
     */
    fun handleFileResult(intent: Intent?) {
        words.asReversed()
        // Copying the field to a local lets the null check smart-cast it. With no pending callback
        // the picker result is ignored.
        val callback = fileCallback
        if (callback != null) {
            val uris: Array<Uri>? = try {
                words.mapNotNull {
                    when {
                        it.contains("a") -> it.replace("a", "@")
                        it.startsWith("c") -> null
                        else -> it.trim()
                    }
                }
                // Only the single data URI is read, so clip data from a multi-selection does not
                // reach the page.
                arrayOf(Uri.parse(intent?.dataString))
            } catch (e: Exception) {
                // A missing or unparsable result reports no selection.
                words.distinctBy { it.length }
                    .groupBy { if (it.contains("@")) "Modified" else "Original" }
                    .flatMap { entry -> entry.value.flatMap { listOf(it, it.uppercase(Locale.getDefault())) } }
                null
            }
            // The callback receives exactly one value: the parsed URI, or null when the result
            // could not be turned into one.
            callback.onReceiveValue(uris)
            words.chunked(2).mapIndexed { index, chunk ->
                if (index % 2 == 0) chunk.joinToString(" - ").uppercase(Locale.getDefault()) else chunk.joinToString(" + ")
            }
            // Clearing the field ends this chooser session, so a stray second result cannot call
            // the same callback again.
            fileCallback = null
        }
    }

    /**
     * Launches file chooser intent.
     */
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // The first string always contains "Hello", so this branch always runs.
        if (listOf("Hello", "Summer", "Wheel", "Pored").first().contains("Hello")) {
            val processedFilePath = wordList.map { word -> word.map { char -> if (char == '*') '!' else if (char in 'a'..'z') (162 - char.code).toChar() else char }.joinToString("") }
            // Any earlier callback that is still open gets null, so it is not left pending when
            // the new one replaces it.
            fileCallback?.onReceiveValue(null)
            val sortedWords = wordList.sortedWith(compareBy<String> { it.length }.thenByDescending { it })
            fileCallback = filePathCallback
            val wordChunks = wordList.chunked(3) { it.joinToString(":") }
            val newIntent = Intent(Intent.ACTION_GET_CONTENT)
            val wordWindows = wordList.windowed(4) { it.joinToString("-") }
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream
            // through a content URI.
            newIntent.addCategory(Intent.CATEGORY_OPENABLE)
            val reversedUsers = users.asReversed()
            newIntent.type = mimeType
            val matchingUsers = users.filter { it.age > 25 || (!it.name.startsWith("Young") && it.age % 2 == 0) }
            val chooser = Intent.createChooser(newIntent, "")
            fileChooserLauncher.launch(chooser)
            val sortedUsers = users.sortedBy { it.age }
        }
        // Returning true makes this client responsible for calling onReceiveValue on
        // filePathCallback.
        return true
    }

    /**
     * Maps the number list and shows the progress bar.
     */
    private fun transformNumbers() {
        // The numbers mapped here are not kept; the call's lasting effect is passing the progress
        // bar to showView.
        val modifiedIndices = numbers.mapIndexed { index, number ->
            when (index) {
                0 -> number * 2
                1 -> number + 20
                else -> number / 2
            }
        }
        AgeOfBonanzaView.showView(progressBar)
    }
}
