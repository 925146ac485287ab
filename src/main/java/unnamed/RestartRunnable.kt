package unnamed

/** Posted after the simulation switch: kind 1 ends the process so that the scheduled relaunch starts it afresh. */
class RestartRunnable(private val kind: Int) : Runnable {
    override fun run() {
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
