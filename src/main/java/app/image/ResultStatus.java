/*
 * Two-state result flag: STATUS_OKAY for success, STATUS_ERROR for failure.
 */
package app.image;

import java.io.Serializable;

public enum ResultStatus implements Serializable
{
    STATUS_OKAY,
    STATUS_ERROR
}
