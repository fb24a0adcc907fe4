// STAND-IN for the hev-socks5-tunnel (tun2socks) JNI library, which cannot be had here. It moves no
// packets: it keeps the config path and tun fd it is given and whether it runs, and never throws.
package hev.htproxy

class TProxyService private constructor() {
    var configPath: String? = null
        private set
    var tunFd: Int = -1
        private set
    var running: Boolean = false
        private set

    @Synchronized
    fun TProxyStartService(configPath: String, fd: Int) {
        this.configPath = configPath
        tunFd = fd
        running = true
    }

    @Synchronized
    fun TProxyStopService() {
        running = false
    }

    companion object {
        private val instance = TProxyService()

        @JvmStatic
        fun getInstance(): TProxyService = instance
    }
}
