package app.status;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception
{
    protected final Status status;

    public ApiException(Status status)
    {
        // The message is e() and f() joined by ": "; a null f() gives, for example, "8: ".
        super(status.e() + ": " + (status.f() != null ? status.f() : ""));
        this.status = status;
    }

    public Status getStatus()
    {
        return status;
    }

    public int getStatusCode()
    {
        return status.e();
    }
}
