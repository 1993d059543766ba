/*
 * Groups photos under a group id, sub id, title and timestamp. addPhoto and setPhotos keep only
 * photos whose path ImageSaver.isValidPath accepts. Equality and hashing use only groupId and
 * subId, and two batches with an empty groupId are never equal unless they are the same object.
 */
package app.photo;

import android.text.TextUtils;

import com.sf.trtms.lib.photo.config.Photo;

import com.sf.trtms.lib.photo.camera.ImageSaver;

import java.util.ArrayList;
import java.util.List;

public class PhotoBatch {
    public String groupId;
    public String title;
    public String subId;
    public long timestamp;
    public List<Photo> photos = new ArrayList<>();


    /**
     * 添加照片，路径无效时忽略
     */
    public void addPhoto(int type, String path) {
        if (ImageSaver.isValidPath(path)) {
            photos.add(new Photo(type, path));
        }
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSubId() {
        return subId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoBatch)) return false;

        PhotoBatch data = (PhotoBatch) o;

        boolean validId = !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(data.groupId);
        return validId && TextUtils.equals(groupId, data.groupId) && TextUtils.equals(subId, data.subId);
    }

    /**
     * 获取所有图片路径
     */
    public List<String> getPaths() {
        // Paths are returned in the same order as photos.
        List<String> paths = new ArrayList<>(photos.size());
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }

        return paths;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int hashCode() {
        // An empty groupId hashes to subId's hash, or to 0 if subId is also empty. Otherwise,
        // groupId "a" (97) and subId "b" (98) give 31 * 97 + 98 = 3105, and an empty subId leaves
        // groupId's hash as it is.
        int prime = 31;
        if (TextUtils.isEmpty(groupId)) {
            return TextUtils.isEmpty(subId) ? 0 : subId.hashCode();
        } else {
            int result = groupId.hashCode();
            if (!TextUtils.isEmpty(subId)) {
                result = prime * result;
                result += subId.hashCode();
            }
            return result;
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    /**
     * Filters the given list in place and then stores that same list as photos. A null list leaves
     * the current photos untouched.
     */
    public void setPhotos(List<Photo> photos) {
        if (photos == null) {
            return;
        }
        int size = photos.size();
        int pos = 0;
        // Runs size times but reads at pos, which advances only when an entry stays. For [valid,
        // null, valid], index 0 is kept, the entry at 1 is removed, and the third entry, now at 1,
        // is kept.
        for (int i = 0; i < size; i++) {
            Photo data = photos.get(pos);
            if (data == null || !ImageSaver.isValidPath(data.getPath())) {
                photos.remove(pos);
            } else {
                pos++;
            }
        }
        this.photos = photos;
    }
}
