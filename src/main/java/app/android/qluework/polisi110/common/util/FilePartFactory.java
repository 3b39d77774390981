package app.android.qluework.polisi110.common.util;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FilePartFactory {

  /**
   * One "files" part per local file, named after the file, typed by its media type ("image" or
   * "video").
   */
  public static List<MultipartBody.Part> createFileParts(List<Files> files) {
    List<MultipartBody.Part> parts = new ArrayList<>();
    for (Files file : files) {
      File content = new File(file.getFile());
      parts.add(MultipartBody.Part.createFormData("files", content.getName(),
          RequestBody.create(MediaType.parse(file.getType() + "/*"), content)));
    }
    return parts;
  }
}
