package com.alraren.ruizhidian.math.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The AI lessons' stream messages: a teacher chunk stays text, a whiteboard update sent as a quoted
 * JSON string with a raw line break is still read, and the end message carries its stage result.
 */
@RunWith(RobolectricTestRunner.class)
public class AiMathSseMessageTest {

    private AiMathSsePayload parse(String raw) throws Exception {
        return AiMathSseMessage.Companion.parseRawData(raw).toPayload();
    }

    @Test
    public void streamMessagesBecomeTheirPayloads() throws Exception {
        AiMathSsePayload teacher = parse("{\"type\":\"teacher_stream\",\"content\":\"你好\"}");
        assertEquals("你好", ((AiMathSsePayload.TeacherStream) teacher).getText());

        AiMathSsePayload board = parse("{\"type\":\"whiteboard_update\",\"content\":"
                + "\"{\\\"text\\\":\\\"小明有3个苹果\n又买了2个\\\",\\\"type\\\":\\\"highlight\\\",\\\"key\\\":[\\\"3个\\\",\\\"2个\\\"]}\"}");
        WhiteboardUpdateContent update = ((AiMathSsePayload.WhiteboardUpdate) board).getContent();
        assertEquals("小明有3个苹果\n又买了2个", update.getText());
        assertEquals("highlight", update.getType());
        assertEquals(Arrays.asList("3个", "2个"), update.getKey());

        AiMathSsePayload end = parse("{\"type\":\"结束\",\"content\":"
                + "\"{\\\"text\\\":\\\"本关完成\\\",\\\"sc\\\":{\\\"is_level_finished\\\":true,\\\"is_correct\\\":true}}\"}");
        EndContent endContent = ((AiMathSsePayload.END) end).getContent();
        assertEquals("本关完成", endContent.getText());
        assertTrue(endContent.getSc().isLevelFinished());
    }
}
