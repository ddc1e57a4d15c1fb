package app.status;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception
{
    protected final Status status;

    public ApiException(Status status)
    {
        // The message is the status code and message joined by ": "; a null message gives, for
        // example, "8: ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public Status getStatus()
    {
        return status;
    }

    public int getStatusCode()
    {
        return status.getStatusCode();
    }
}
