package api;

import com.dropbox.core.DbxException;
import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.Metadata;

import java.io.IOException;
import java.util.ArrayList;

// lists Dropbox folders; settings: DROPBOX_ACCESS_TOKEN, and DROPBOX_HOST to talk to another host than Dropbox's
public class dropboxApiHandler {

    // the paths of the items of a folder, without their leading "/"
    public static ArrayList<String> getList(String folder) throws IOException, DbxException {
        DbxRequestConfig config = new DbxRequestConfig("api");
        // A missing token is sent as an empty string instead of failing here.
        String token = System.getenv().getOrDefault("DROPBOX_ACCESS_TOKEN", "");
        String host = System.getenv("DROPBOX_HOST");
        DbxClientV2 client = host == null ? new DbxClientV2(config, token)
                : new DbxClientV2(config, token, new DbxHost(host, host, host, host));
        ArrayList<String> list = new ArrayList<>();
        // Only the first page of the listing is read; no continue call follows it.
        for (Metadata item : client.files().listFolder(folder).getEntries())
            list.add(item.getPathDisplay().substring(1));
        return list;
    }
}
