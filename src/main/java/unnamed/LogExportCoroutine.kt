package unnamed

import android.os.Environment
import com.weldevio.gengerator.ui.log.LogListActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogExportCoroutine(
    val activity: LogListActivity
) {
    suspend fun export() {
        // One snapshot supplies both the count in the file name and the written text.
        val snapshot = activity.logs

        // Naming, directory and write failures are all caught, and the toast then gets null
        // instead of a file name.
        val result = runCatching {
            // Download 파일명 생성
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            // For example, 42 entries give "logs_all_42_<timestamp>.txt".
            val fileName = "logs_all_${snapshot.size}_${timestamp}.txt"

            // Download 경로 가져오기
            val downloadDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            downloadDir.mkdirs() // 디렉토리 생성

            // 내보내기 파일 생성 및 텍스트 데이터 쓰기
            val outFile = File(downloadDir, fileName)
            // writeText replaces any existing file with the same name and encodes in UTF-8.
            outFile.writeText(LogListActivity.buildLogText(snapshot))

            fileName // 성공 시 파일 이름 반환
        }

        // Main 스레드에서 결과 처리
        withContext(Dispatchers.Main) {
            SaveResultToast(result.getOrNull(), activity).show()
        }
    }
}
