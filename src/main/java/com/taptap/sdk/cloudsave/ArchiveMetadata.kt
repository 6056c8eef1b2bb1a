/*
 * Holds the name, summary, extra text and playtime that describe one save archive, serializable
 * with kotlinx.serialization. Every field has a default, with -1 for playtime, so a missing value
 * decodes to that default. The nested Builder collects the same four values and copies them into a
 * new instance.
 */
package com.taptap.sdk.cloudsave

import kotlinx.serialization.Serializable

/**
 * 存档元数据
 */
@Serializable
data class ArchiveMetadata(
    /**
     * 名称
     */
    val name: String = "",

    /**
     * 摘要
     */
    val summary: String = "",

    /**
     * 额外信息
     */
    val extra: String = "",

    /**
     * 游玩时长
     */
    val playtime: Int = -1
) {
    class Builder {
        private var archiveName: String = ""
        private var archiveSummary: String = ""
        private var archiveExtra: String = ""
        private var archivePlaytime: Int = -1
        
        /**
         * Each setter returns this same Builder so calls can chain, and a field that is never set
         * keeps its default.
         */
        fun setName(name: String): Builder {
            archiveName = name
            return this
        }
        
        fun setSummary(summary: String): Builder {
            archiveSummary = summary
            return this
        }
        
        fun setExtra(extra: String): Builder {
            archiveExtra = extra
            return this
        }
        
        fun setPlaytime(playtime: Int): Builder {
            archivePlaytime = playtime
            return this
        }
        
        fun build(): ArchiveMetadata {
            return ArchiveMetadata(
                name = archiveName,
                summary = archiveSummary,
                extra = archiveExtra,
                playtime = archivePlaytime
            )
        }
    }
}
