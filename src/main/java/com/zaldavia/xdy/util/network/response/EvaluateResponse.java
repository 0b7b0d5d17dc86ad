package com.zaldavia.xdy.util.network.response;

import java.io.Serializable;

/**
 * Serializable: UIHelper puts it in an intent.
 */
public class EvaluateResponse implements Serializable {
}
