package com.zaldavia.xdy.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;

import org.junit.Test;

public class MessageActivityTest extends AppTestCase {

    @Test
    public void listsTheServersMessagesElseTheEmptyText() throws Exception {
        // The server has two messages, and both titles must appear.
        MessageActivity messages = start(MessageActivity.class, new Intent().putExtra("count", 2));
        assertNotNull(text(messages.getWindow().getDecorView(), "欢迎使用手机回租服务"));
        assertNotNull(text(messages.getWindow().getDecorView(), "租金提醒"));
        assertFalse(messages.findViewById(R.id.tv_empty).isShown());

        // With no messages, the empty text shows and the list is hidden.
        server.messages.clear();
        messages = start(MessageActivity.class, null);
        assertTrue(messages.findViewById(R.id.tv_empty).isShown());
        assertFalse(messages.findViewById(R.id.xRecyclerView).isShown());
    }
}
