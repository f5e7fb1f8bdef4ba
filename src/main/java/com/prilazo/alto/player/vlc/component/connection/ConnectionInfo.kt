/*
 * Finds a device MAC address as hex digits with separators removed, or returns an empty string.
 * getMACAddress tries two sysfs files in turn. If both are blank, it falls back to the hardware
 * address of the interface holding the first non-loopback IPv4 address. Each source swallows its
 * own errors and yields an empty string, so a blank result moves on to the next source.
 */
package com.prilazo.alto.player.vlc.component.connection

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class ConnectionInfo {

    fun getMACAddress(): String {
        var macAddress = getEthernetMacAddress()
        if (macAddress.isBlank()) macAddress = getEthernetMacAddress(ETH_MAC_PATH_AMLOGIC)
        if (macAddress.isBlank()) {
            macAddress = this.getMacAddress()
            if (macAddress.isNotBlank()) {
                // Removes every non-word character, so six colon-separated pairs collapse into
                // twelve hex digits.
                val p = "\\W+".toRegex()
                return p.replace(macAddress, "")
            }
        } else {
            val p = "\\W+".toRegex()
            return p.replace(macAddress, "")
        }
        // Reached only when all three sources come back blank.
        return ""
    }

    private fun getAddress(): InetAddress? {
        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
        for (networkInterface in Collections.list(networkInterfaces)) {
            for (address in Collections.list(networkInterface.inetAddresses)) {
                // The first match in enumeration order wins, so with several interfaces the choice
                // follows the order the system lists them.
                if (isIP4Address(address)) return address
            }
        }
        return null
    }

    private fun isIP4Address(address: InetAddress): Boolean = !address.isLoopbackAddress && address is Inet4Address

    private fun getEthernetMacAddress(filePath: String = ETH_MAC_PATH_GLOBAL): String =
        try {
            // Seventeen characters hold six hex pairs and five separators, which also drops a
            // trailing newline; a shorter file is kept whole. Uppercasing matches the format
            // getMacAddress builds.
            loadFileAsString(filePath).uppercase(Locale.getDefault()).take(17)
        } catch (e: IOException) {
            ""
        }

    private fun getMacAddress(): String {
        var macAddress = ""
        try {
            // With no address found, getByInetAddress receives null and throws. That exception is
            // swallowed below, and the method returns an empty string.
            val interf = NetworkInterface.getByInetAddress(this.getAddress())
            val mac = interf.hardwareAddress ?: return ""

            val strBuilder = StringBuilder()
            // Each byte becomes two uppercase hex digits and a colon, and a negative byte such as
            // -1 prints as FF.
            for (i in mac.indices) strBuilder.append(String.format("%02X:", mac[i]))
            // Drops the trailing colon. An empty hardware address leaves the builder empty.
            if (strBuilder.isNotEmpty()) strBuilder.deleteCharAt(strBuilder.length - 1)
            macAddress = strBuilder.toString()
        } catch (e: Exception) {

        }

        return macAddress
    }

    @Throws(IOException::class)
    private fun loadFileAsString(filePath: String): String {
        val fileData = StringBuffer(1000)
        BufferedReader(FileReader(filePath)).use { reader ->
            val buf = CharArray(1024)
            var numRead = 0
            // Reads in 1024-char chunks until end of stream. use closes the reader even when
            // reading throws.
            while (reader.read(buf).also { numRead = it } != -1) {
                val readData = String(buf, 0, numRead)
                fileData.append(readData)
            }
        }
        return fileData.toString()
    }

    companion object {
        private const val ETH_MAC_PATH_GLOBAL = "/sys/class/net/eth0/address"
        private const val ETH_MAC_PATH_AMLOGIC = "/sys/class/efuse/mac"
    }
}
