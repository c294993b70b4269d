/*
 * Turns one server-sent event, a JSON envelope holding a type string and a content string, into a
 * typed AiMathSsePayload. parseRawData decodes the envelope, then toPayload picks the payload by
 * type: it passes plain-text content through and parses structured content. Structured content
 * goes through several text candidates (trimmed, newline-escaped, unquoted), and each candidate is
 * tried against three strategies in turn: the JsonUtils mapper, manual org.json reading, and a
 * hand-written field scanner. The first non-null result wins and keeps the original content in
 * raw. If everything fails, an empty or text-only object is returned instead of an error.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import com.alraren.ruizhidian.utils.JsonUtils
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds diagnostic rows from a JSON array. A null array gives an empty list, and entries that are
 * not objects are skipped, so [{...}, 5] yields one row. Missing keys become empty strings through
 * optString.
 */
private fun JSONArray?.parseDiagnosticResults(): List<DiagnosticResultItem> {
    if (this == null) return emptyList()
    return buildList {
        for (index in 0 until length()) {
            val item = optJSONObject(index) ?: continue
            add(
                DiagnosticResultItem(
                    item.optString("feedback"),
                    item.optString("dimension"),
                    item.optString("status")
                )
            )
        }
    }
}

/**
 * Maps each key of the radar-chart object to its integer value, in key order because a
 * LinkedHashMap is returned. Non-numeric or missing values become 0 via optInt, and a null object
 * gives an empty map.
 */
private fun JSONObject?.parseScores(): HashMap<String, Int> {
    if (this == null) return HashMap()
    val iterator = keys() ?: return HashMap()
    val map = LinkedHashMap<String, Int>()
    while (iterator.hasNext()) {
        val key = iterator.next()
        map[key] = optInt(key)
    }
    return map
}

/**
 * Builds report dimension rows the same way: non-object entries are skipped, missing text becomes
 * empty and missing stars become 0.
 */
private fun JSONArray?.parseStudyReportDimensions(): List<StudyReportDimensionItem> {
    if (this == null) return emptyList()
    return buildList {
        for (index in 0 until length()) {
            val item = optJSONObject(index) ?: continue
            add(
                StudyReportDimensionItem(
                    item.optString("name"),
                    item.optString("tag"),
                    item.optInt("stars"),
                    item.optString("content")
                )
            )
        }
    }
}

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for the envelope.
 */
@Keep
data class AiMathSseMessage(
    var type: String = "",
    var content: String = ""
) : Serializable {

    /**
     * Each constant is a type value matched in toPayload. All values differ, so the order of the
     * branches there does not affect matching.
     */
    companion object {
        const val TYPE_TEACHER_STREAM = "teacher_stream"
        const val TYPE_WHITEBOARD_UPDATE = "whiteboard_update"
        const val TYPE_BUTTON_TEXT = "button_text"
        const val TYPE_SCORE_FEEDBACK = "score_feedback"
        const val TYPE_DIAGNOSTIC = "diagnostic"
        const val TYPE_PRESET_FEEDBACK = "preset_feedback"
        const val TYPE_STUDY_REPORT = "study_report"
        const val TYPE_END = "结束"
        const val TYPE_CLIENT_ACTION = "client_action"
        const val TYPE_WHITEBOARD_ACTION = "whiteboard_action"
        const val TYPE_SETTLE_CHATS = "settle_chats"
        const val TYPE_TEACHER_DIALOG = "teacher_dialog"
        const val TYPE_STUDENT_1 = "student_1"
        const val TYPE_STUDENT_2 = "student_2"
        const val TYPE_STUDENT_3 = "student_3"
        const val TYPE_LEVEL_STATE = "level_state"
        const val TYPE_ORIGINAL_BAR = "original_bar"
        const val TYPE_SETTLEMENT = "settlement"

        /**
         * Decodes only the outer envelope. content stays a raw string until toPayload runs, so a
         * malformed inner payload does not stop the envelope from being read.
         */
        fun parseRawData(rawData: String): AiMathSseMessage? {
            return JsonUtils.fromJson(rawData, AiMathSseMessage::class.java)
        }
    }

    /**
     * Dispatches on type. Teacher stream, button text, preset feedback, teacher dialog and level
     * state keep content as plain text. The three student types share one StudentDialog that keeps
     * the type to tell them apart. score_feedback becomes EmojiBubble, and other known types parse
     * content into their content class. Any other type becomes Unknown with both strings kept. The
     * declared exceptions come from the reflective construction in parseContentObject's fallback;
     * for example, a content class without a no-argument constructor throws NoSuchMethodException.
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun toPayload(): AiMathSsePayload {
        return when (type) {
            TYPE_TEACHER_STREAM -> AiMathSsePayload.TeacherStream(content)

            TYPE_WHITEBOARD_UPDATE -> AiMathSsePayload.WhiteboardUpdate(
                parseContentObject(WhiteboardUpdateContent::class.java)
            )

            TYPE_BUTTON_TEXT -> AiMathSsePayload.ButtonText(content)

            TYPE_SCORE_FEEDBACK -> AiMathSsePayload.EmojiBubble(
                parseContentObject(EmojiBubbleContent::class.java)
            )

            TYPE_DIAGNOSTIC -> AiMathSsePayload.Diagnostic(
                parseContentObject(DiagnosticContent::class.java)
            )

            TYPE_PRESET_FEEDBACK -> AiMathSsePayload.PresetFeedback(content)

            TYPE_STUDY_REPORT -> AiMathSsePayload.StudyReport(
                parseContentObject(StudyReportContent::class.java)
            )

            // END uses its own parser because its final fallback keeps the whole content as text
            // instead of building an empty object.
            TYPE_END -> AiMathSsePayload.END(parseEndContent())

            TYPE_CLIENT_ACTION -> AiMathSsePayload.ClientAction(
                parseContentObject(ClientActionContent::class.java)
            )

            TYPE_WHITEBOARD_ACTION -> AiMathSsePayload.WhiteboardAction(
                parseContentObject(WhiteboardActionContent::class.java)
            )

            TYPE_SETTLE_CHATS -> AiMathSsePayload.SettleChats(
                parseContentObject(SettleChatsContent::class.java)
            )

            TYPE_TEACHER_DIALOG -> AiMathSsePayload.TeacherDialog(content)

            TYPE_STUDENT_1, TYPE_STUDENT_2, TYPE_STUDENT_3 -> AiMathSsePayload.StudentDialog(type, content)
            TYPE_ORIGINAL_BAR -> AiMathSsePayload.OriginalBar(
                parseContentObject(OriginalBarContent::class.java)
            )

            TYPE_LEVEL_STATE -> AiMathSsePayload.LevelState(content)

            TYPE_SETTLEMENT -> AiMathSsePayload.Settlement(
                parseContentObject(SettlementContent::class.java)
            )


            else -> AiMathSsePayload.Unknown(type, content)
        }
    }

    /**
     * Tries every candidate with the mapper, then org.json, then the field scanner, and returns
     * the first non-null result. Every return path sets raw to the original content, not to the
     * candidate that parsed, so callers see the text as received.
     */
    private fun <T : BaseContent> parseContentObject(clazz: Class<T>): T {
        buildContentCandidates(content).forEach { candidate ->
            JsonUtils.fromJson(candidate, clazz)?.let {
                it.raw = content
                return it
            }

            parseContentObjectByJson(candidate, clazz)?.let {
                it.raw = content
                return it
            }

            parseContentObjectLenient(candidate, clazz)?.let {
                it.raw = content
                return it
            }
        }

        // Nothing could be parsed: fall back to an empty instance carrying the raw content
        val fallbackObject = clazz.getDeclaredConstructor().newInstance()
        fallbackObject.raw = content
        return fallbackObject
    }

    /**
     * Reads fields by hand with org.json for the listed content classes. Any other class, such as
     * OriginalBarContent, yields null so the next strategy runs. JSONObject throws on text that is
     * not a JSON object, and runCatching turns that into null. Missing keys give empty strings, 0
     * or false, so a partly filled object still counts as a success.
     */
    private fun <T : BaseContent> parseContentObjectByJson(rawContent: String, clazz: Class<T>): T? {
        return runCatching {
            val json = JSONObject(rawContent)
            val parsed = when (clazz) {
                WhiteboardUpdateContent::class.java -> WhiteboardUpdateContent(
                    text = json.optString("text"),
                    type = json.optString("type"),
                    key = json.optJSONArray("key").toStringList(),
                    tips = json.optString("tips")
                )

                WhiteboardActionContent::class.java -> WhiteboardActionContent(
                    text = json.optString("text"),
                    type = json.optString("type"),
                    key = json.optJSONArray("key").toStringList()
                )

                EmojiBubbleContent::class.java -> EmojiBubbleContent(
                    action = json.optString("action"),
                    type = json.optString("type"),
                    emojiType = json.optString("emoji_type"),
                    score = json.optLong("score"),
                    totalScore = json.optLong("total_score").takeIf { it != 0L } ?: json.optLong("totalScore")
                )

                ClientActionContent::class.java -> ClientActionContent(
                    action = json.optString("action"),
                    title = json.optString("title"),
                    text = json.optString("text"),
                    score = json.optInt("score")
                )

                SettlementContent::class.java -> SettlementContent(
                    score = json.optInt("score"),
                    levelId = json.optString("level_id"),
                    interactionTurns = json.optInt("interaction_turns"),
                    weakTasks = json.optJSONArray("weak_tasks").toStringList(),
                    stars = json.optInt("stars"),
                    isPerfect = json.optBoolean("is_perfect"),
                    timestamp = json.optLong("timestamp")
                )

                SettleChatsContent::class.java -> SettleChatsContent(
                    score = json.optInt("score"),
                    stars = json.optInt("stars"),
                    teacherSpeech = json.optString("teacher_speech"),
                    classmateChats = json.optJSONArray("classmate_chats").toStringList()
                )

                DiagnosticContent::class.java -> DiagnosticContent(
                    nextActionLabel = json.optString("next_action_label"),
                    diagnosticResults = json.optJSONArray("diagnostic_results").parseDiagnosticResults()
                )

                StudyReportContent::class.java -> StudyReportContent(
                    topicTitle = json.optString("topic_title"),
                    overallGrade = json.optString("overall_grade"),
                    radarChart = json.optJSONObject("radar_chart").parseScores(),
                    overallSummary = json.optString("overall_summary"),
                    dimensions = json.optJSONArray("dimensions").parseStudyReportDimensions(),
                    qrCodeUrl = json.optString("qrCodeUrl")
                )

                else -> null
            }
            // The when builds only the class equal to clazz, so the unchecked cast matches T.
            parsed as T?
        }.getOrNull()
    }

    /**
     * Scans the raw text for fields, which also works when the text is not valid JSON, for example
     * when a string value is cut off before its closing quote. Only whiteboard update, whiteboard
     * action and emoji bubble content are covered; any other class returns null.
     */
    private fun <T : BaseContent> parseContentObjectLenient(rawContent: String, clazz: Class<T>): T? {
        val parsed = when (clazz) {
            WhiteboardUpdateContent::class.java -> WhiteboardUpdateContent(
                text = extractStringField(rawContent, "text"),
                type = extractStringField(rawContent, "type"),
                key = extractArrayField(rawContent, "key")
            )

            WhiteboardActionContent::class.java -> WhiteboardActionContent(
                text = extractStringField(rawContent, "text"),
                type = extractStringField(rawContent, "type"),
                key = extractArrayField(rawContent, "key")
            )

            EmojiBubbleContent::class.java -> EmojiBubbleContent(
                action = extractStringField(rawContent, "action"),
                type = extractStringField(rawContent, "type"),
                emojiType = extractStringField(rawContent, "emoji_type"),
                score = extractLongField(rawContent, "score"),
                totalScore = extractLongField(rawContent, "total_score").takeIf { it != 0L }
                    ?: extractLongField(rawContent, "totalScore")
            )

            else -> null
        } ?: return null

        // Only accept the result if at least one field was actually found
        @Suppress("UNCHECKED_CAST")
        return when {
            // A result with every field empty is rejected as null. A non-null blank object would
            // end the candidate loop in parseContentObject and skip the remaining candidates.
            parsed is WhiteboardUpdateContent -> {
                (parsed.takeIf { it.text.isNotEmpty() || it.type.isNotEmpty() || it.key.isNotEmpty() } as T?)
            }

            parsed is WhiteboardActionContent -> {
                (parsed.takeIf { it.text.isNotEmpty() || it.type.isNotEmpty() || it.key.isNotEmpty() } as T?)
            }

            parsed is EmojiBubbleContent -> {
                (
                    parsed.takeIf {
                        it.action.isNotEmpty() ||
                            it.type.isNotEmpty() ||
                            it.emojiType.isNotEmpty() ||
                            it.score != 0L ||
                            it.totalScore != 0L
                    } as T?
                    )
            }

            else -> null
        }
    }

    // Collects the raw, normalized and (if quoted) unquoted variants of the content to try parsing
    private fun buildContentCandidates(rawContent: String): List<String> {
        val normalizedContent = normalizeEmbeddedJson(rawContent)
        // The linked set keeps insertion order and drops duplicates. When the text needs no
        // escaping, the trimmed and normalized forms collapse into one candidate, so each distinct
        // text is tried once.
        val candidates = linkedSetOf(rawContent.trim(), normalizedContent)
        // Iterates a snapshot so that adding to the set inside the loop does not disturb the
        // iteration. A candidate that is itself a JSON string literal is decoded and added with
        // its normalized form; for example, the quoted text "{\"text\":\"hi\"}" yields
        // {"text":"hi"}.
        candidates.toList().forEach { candidate ->
            if (candidate.startsWith("\"")) {
                JsonUtils.fromJson(candidate, String::class.java)?.trim()?.takeIf { it.isNotEmpty() }?.let {
                    candidates.add(it)
                    candidates.add(normalizeEmbeddedJson(it))
                }
            }
        }
        return candidates.toList()
    }

    // Escapes raw newlines, carriage returns and tabs that appear inside JSON string literals
    private fun normalizeEmbeddedJson(rawContent: String): String {
        val trimmed = rawContent.trim()
        val builder = StringBuilder(trimmed.length)
        // inString flips on each unescaped quote. A backslash makes the next character copy as is,
        // so an escaped quote does not flip it. For example, {"text":"a<LF>b"} becomes
        // {"text":"a\nb"} with a two-character escape that a strict parser accepts. Line breaks
        // between tokens are left unchanged.
        var inString = false
        var escapeNext = false

        trimmed.forEach { char ->
            if (escapeNext) {
                builder.append(char)
                escapeNext = false
                return@forEach
            }

            when (char) {
                '\\' -> {
                    builder.append(char)
                    escapeNext = true
                }
                '"' -> {
                    builder.append(char)
                    inString = !inString
                }
                '\n' -> if (inString) builder.append("\\n") else builder.append(char)
                '\r' -> if (inString) builder.append("\\r") else builder.append(char)
                '\t' -> if (inString) builder.append("\\t") else builder.append(char)
                else -> builder.append(char)
            }
        }

        return builder.toString()
    }

    /**
     * Takes the first occurrence of the quoted field name, then the first colon and the first
     * quote after it. It reads up to the next unescaped quote and decodes escapes such as \n, \t
     * and \". If any of these pieces is missing, the result is an empty string. An unterminated
     * value returns what was read, so {"text":"ab gives ab.
     */
    private fun extractStringField(rawContent: String, fieldName: String): String {
        val fieldIndex = rawContent.indexOf("\"$fieldName\"")
        if (fieldIndex < 0) {
            return ""
        }

        val colonIndex = rawContent.indexOf(':', fieldIndex)
        if (colonIndex < 0) {
            return ""
        }

        val quoteIndex = rawContent.indexOf('"', colonIndex + 1)
        if (quoteIndex < 0) {
            return ""
        }

        val builder = StringBuilder()
        var escapeNext = false
        var index = quoteIndex + 1
        while (index < rawContent.length) {
            val current = rawContent[index]
            if (escapeNext) {
                builder.append(
                    when (current) {
                        '"' -> '"'
                        '\\' -> '\\'
                        '/' -> '/'
                        'n' -> '\n'
                        'r' -> '\r'
                        't' -> '\t'
                        else -> current
                    }
                )
                escapeNext = false
                index++
                continue
            }

            when (current) {
                '\\' -> escapeNext = true
                '"' -> return builder.toString()
                else -> builder.append(current)
            }
            index++
        }

        return builder.toString()
    }

    /**
     * Examples: "score": 12} gives 12, and "score":"42" has its quotes trimmed to give 42. A
     * missing field, an empty value or a non-integer such as 1.5 gives 0.
     */
    private fun extractLongField(rawContent: String, fieldName: String): Long {
        val rawValue = extractTopLevelRawFieldValue(rawContent, fieldName)
            ?.trim()
            .orEmpty()
            .ifEmpty { return 0L }

        return rawValue.trim('"').toLongOrNull() ?: 0L
    }

    /**
     * Collects only the quoted elements between the first [ after the field's colon and the next
     * ]. So ["a","b"] gives [a, b], while [1, 2] gives an empty list. An opening quote clears the
     * buffer to start an element, and the closing quote adds it.
     */
    private fun extractArrayField(rawContent: String, fieldName: String): List<String> {
        val fieldIndex = rawContent.indexOf("\"$fieldName\"")
        if (fieldIndex < 0) {
            return emptyList()
        }

        val colonIndex = rawContent.indexOf(':', fieldIndex)
        if (colonIndex < 0) {
            return emptyList()
        }

        val arrayStartIndex = rawContent.indexOf('[', colonIndex + 1)
        if (arrayStartIndex < 0) {
            return emptyList()
        }

        val builder = StringBuilder()
        var escapeNext = false
        var inString = false

        val result = mutableListOf<String>()
        val endIndex = rawContent.indexOf(']', arrayStartIndex + 1)
        if (arrayStartIndex >= 0 && endIndex >= 0) {
            rawContent.substring(arrayStartIndex + 1, endIndex).forEach { char ->
                if (escapeNext) {
                    builder.append(
                        when (char) {
                            '"' -> '"'
                            '\\' -> '\\'
                            'n' -> '\n'
                            'r' -> '\r'
                            't' -> '\t'
                            else -> char
                        }
                    )
                    escapeNext = false
                    return@forEach
                }

                when {
                    char == '\\' -> escapeNext = true
                    char == '"' && !inString -> {
                        inString = true
                        builder.setLength(0)
                    }
                    char == '"' && inString -> {
                        result.add(builder.toString())
                        inString = false
                    }
                    inString -> builder.append(char)
                }
            }
        }

        return result
    }

    // Returns the raw text of the value following "fieldName": (quoted string, object, array or scalar)
    private fun extractTopLevelRawFieldValue(rawContent: String, fieldName: String): String? {
        val token = "\"$fieldName\""
        var cursor = 0
        while (cursor < rawContent.length) {
            val fieldIndex = rawContent.indexOf(token, cursor)
            if (fieldIndex < 0) {
                return null
            }

            var valueStart = fieldIndex + token.length
            while (valueStart < rawContent.length && rawContent[valueStart].isWhitespace()) {
                valueStart++
            }
            // The name must be followed, after optional whitespace, by a colon; otherwise the
            // match was a value. For example, searching for score in {"action":"score","score":3}
            // skips the first "score" and resumes after it, finding 3.
            if (valueStart >= rawContent.length || rawContent[valueStart] != ':') {
                cursor = fieldIndex + token.length
                continue
            }
            valueStart++
            while (valueStart < rawContent.length && rawContent[valueStart].isWhitespace()) {
                valueStart++
            }
            if (valueStart >= rawContent.length) {
                return null
            }

            // A quoted value is returned with its quotes, and an unterminated one gives null.
            // Objects and arrays are cut at their matching bracket.
            return when (rawContent[valueStart]) {
                '"' -> {
                    var escapeNext = false
                    var valueEnd = valueStart + 1
                    var quotedValue: String? = null
                    while (valueEnd < rawContent.length) {
                        val current = rawContent[valueEnd]
                        if (escapeNext) {
                            escapeNext = false
                        } else if (current == '\\') {
                            escapeNext = true
                        } else if (current == '"') {
                            quotedValue = rawContent.substring(valueStart, valueEnd + 1)
                            break
                        }
                        valueEnd++
                    }
                    quotedValue
                }
                '{' -> extractBracketContent(rawContent, valueStart, '{', '}')
                '[' -> extractBracketContent(rawContent, valueStart, '[', ']')
                else -> {
                    // A scalar runs up to the next comma or closing brace, so "score": 7 } yields
                    // "7 " with the trailing space that callers trim.
                    var valueEnd = valueStart
                    while (valueEnd < rawContent.length && rawContent[valueEnd] != ',' && rawContent[valueEnd] != '}') {
                        valueEnd++
                    }
                    rawContent.substring(valueStart, valueEnd)
                }
            }
        }
        return null
    }

    /**
     * Returns the value only when it is a braced object, so "sc": null or "sc": "x" gives null.
     */
    private fun extractTopLevelObjectField(rawContent: String, fieldName: String): String? {
        val rawValue = extractTopLevelRawFieldValue(rawContent, fieldName) ?: return null
        val trimmed = rawValue.trim()
        return trimmed.takeIf { it.startsWith("{") && it.endsWith("}") }
    }

    /**
     * Decodes a quoted value into its text. If the mapper yields null, the outer quotes are
     * stripped without unescaping. Unquoted values such as numbers or nested objects give an empty
     * string.
     */
    private fun extractTopLevelStringField(rawContent: String, fieldName: String): String {
        val rawValue = extractTopLevelRawFieldValue(rawContent, fieldName) ?: return ""
        val trimmed = rawValue.trim()
        return if (trimmed.length >= 2 && trimmed.first() == '"' && trimmed.last() == '"') {
            JsonUtils.fromJson(trimmed, String::class.java) ?: trimmed.substring(1, trimmed.lastIndex)
        } else {
            ""
        }
    }

    // Returns the substring from startIndex up to the matching closing bracket, ignoring brackets inside strings
    private fun extractBracketContent(rawContent: String, startIndex: Int, openChar: Char, closeChar: Char): String? {
        // startIndex must point at openChar, and depth counts unquoted open and close characters
        // from there. For example, {"a":{"b":"}"}} returns the whole text because the brace inside
        // the string is skipped. Unbalanced input returns null.
        var depth = 0
        var inString = false
        var escapeNext = false

        for (index in startIndex until rawContent.length) {
            val char = rawContent[index]
            if (escapeNext) {
                escapeNext = false
                continue
            }
            when (char) {
                '\\' -> escapeNext = true
                '"' -> inString = !inString
                else -> {
                    if (inString) {
                        continue
                    }
                    if (char == openChar) {
                        depth++
                    } else if (char == closeChar) {
                        depth--
                        if (depth == 0) {
                            return rawContent.substring(startIndex, index + 1)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Uses the same candidate order and the same three strategies as parseContentObject, but needs
     * no reflection. If nothing parses, the whole content becomes text, so a plain-text end
     * message still reaches the caller.
     */
    private fun parseEndContent(): EndContent {
        buildContentCandidates(content).forEach { candidate ->
            JsonUtils.fromJson(candidate, EndContent::class.java)?.let {
                it.raw = content
                return it
            }
            parseEndContentByJson(candidate)?.let {
                it.raw = content
                return it
            }
            parseEndContentLenient(candidate)?.let {
                it.raw = content
                return it
            }
        }

        return EndContent(text = content, raw = content)
    }

    /**
     * sc is null when it is absent or not an object. whiteboard_update is read with optString, so
     * both a string-encoded update and a nested object arrive as text. That text is kept in
     * whiteboardUpdateRaw and also parsed into whiteboardUpdate.
     */
    private fun parseEndContentByJson(rawContent: String): EndContent? {
        return runCatching {
            val json = JSONObject(rawContent)
            EndContent(
                text = json.optString("text"),
                sc = json.optJSONObject("sc")?.let {
                    EndScContent(
                        isLevelFinished = it.optBoolean("is_level_finished"),
                        intent = it.optString("intent"),
                        isCorrect = it.optBoolean("is_correct"),
                        isPerfect = it.optBoolean("is_perfect")
                    )
                },
                whiteboardUpdate = parseEmbeddedWhiteboardUpdate(
                    json.optString("whiteboard_update")
                ),
                whiteboardUpdateRaw = json.optString("whiteboard_update")
            )
        }.getOrNull()
    }

    /**
     * Keeps sc only if its braced block parses, and keeps whiteboard_update and text only if their
     * values are quoted strings.
     */
    private fun parseEndContentLenient(rawContent: String): EndContent? {
        val scRaw = extractTopLevelObjectField(rawContent, "sc")
        val sc = scRaw?.let {
            runCatching {
                JSONObject(it).run {
                    EndScContent(
                        isLevelFinished = optBoolean("is_level_finished"),
                        intent = optString("intent"),
                        isCorrect = optBoolean("is_correct"),
                        isPerfect = optBoolean("is_perfect")
                    )
                }
            }.getOrNull()
        }
        val whiteboardUpdateRaw = extractTopLevelStringField(rawContent, "whiteboard_update")
        val text = extractTopLevelStringField(rawContent, "text")

        // Returning null when none of the three fields is found lets parseEndContent move on to
        // the next candidate and finally fall back to plain text.
        if (sc == null && whiteboardUpdateRaw.isEmpty() && text.isEmpty()) {
            return null
        }

        return EndContent(
            text = text,
            sc = sc,
            whiteboardUpdate = parseEmbeddedWhiteboardUpdate(whiteboardUpdateRaw),
            whiteboardUpdateRaw = whiteboardUpdateRaw
        )
    }

    /**
     * Applies the same candidate order and strategies to an update nested as text. Unlike
     * parseContentObject, it does not assign raw, and it returns null when the text is blank or
     * nothing parses.
     */
    private fun parseEmbeddedWhiteboardUpdate(rawContent: String): WhiteboardUpdateContent? {
        if (rawContent.isBlank()) {
            return null
        }
        buildContentCandidates(rawContent).forEach { candidate ->
            JsonUtils.fromJson(candidate, WhiteboardUpdateContent::class.java)?.let { return it }
            parseContentObjectByJson(candidate, WhiteboardUpdateContent::class.java)?.let { return it }
            parseContentObjectLenient(candidate, WhiteboardUpdateContent::class.java)?.let { return it }
        }
        return null
    }

    /**
     * Each element becomes text via optString, so numbers or objects are kept as their text. A
     * missing array gives an empty list.
     */
    private fun JSONArray?.toStringList(): List<String> {
        if (this == null) {
            return emptyList()
        }
        return buildList {
            for (index in 0 until length()) {
                add(optString(index))
            }
        }
    }
}
