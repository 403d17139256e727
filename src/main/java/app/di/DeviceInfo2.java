/*
 * Process-wide store of device and identity strings held in static fields. Static setters write
 * them and instance getters on the single instance read them, so every reader sees the latest
 * write. Setting the token also overwrites both reward placement fields, so those always follow
 * the token.
 */
package app.di;

/**
 * 缓存「设备与标识」信息。
 */
public final class DeviceInfo2 {
  /**
   * All fields and setters are static: one process-wide copy, read through instance or the class.
   */
  public static final DeviceInfo2 instance = new DeviceInfo2();

  /**
   * Defaults are non-null, so getters return a string even before any setter runs. The setters
   * store whatever they are passed, null included.
   */
  public static String channel = "";
  public static String imei = "";
  public static String androidId = "";
  public static String oaid = "";

  public static String appVersion = "";

  public static String userId = "";

  public static String token = "";

  /**
   * Unlike the other fields it defaults to "0", so getDeviceId returns that until setDeviceId is
   * called.
   */
  public static String deviceId = "0";

  // 存储key
  public static String i_device_id_key = "sm_box_device_id";

  // ---- getter / setter ----
  public static void setDeviceId(String deviceId) {
    DeviceInfo2.deviceId = deviceId;
  }

  public final String getDeviceId() {
    return deviceId;
  }

  public static void setOaid(String oaid) {
    DeviceInfo2.oaid = oaid;
  }

  public final String getOaid() {
    return oaid;
  }

  public static void setUserId(String userId) {
    DeviceInfo2.userId = userId;
  }

  public final String getUserId() {
    return userId;
  }

  public static void setToken(String token) {
    DeviceInfo2.token = token;
    // The reward placement is stored as token and read under these two names.
    rewardPlacementId = token;
    rewardAdPlacementId = token;
  }

  /**
   * Static, so they exist before any call even though they are declared after setToken. They keep
   * their empty default until setToken first runs and have no setter of their own.
   */
  public static String rewardPlacementId = "";
  public static String rewardAdPlacementId = "";

  public final String getRewardPlacementId() {
    return rewardPlacementId;
  }

  public final String getToken() {
    return token;
  }

  public final String getDeviceIdKey() {
    return i_device_id_key;
  }

  public final String getAppVersion() {
    return appVersion;
  }

  public static void setAppVersion(String appVersion) {
    DeviceInfo2.appVersion = appVersion;
  }

  public final String getChannel() {
    return channel;
  }

  public static void setChannel(String channel) {
    DeviceInfo2.channel = channel;
  }

  public static void setImei(String imei) {
    DeviceInfo2.imei = imei;
  }

  public final String getImei() {
    return imei;
  }

  public final String getAndroidId() {
    return androidId;
  }

  public static void setAndroidId(String androidId) {
    DeviceInfo2.androidId = androidId;
  }

  private DeviceInfo2() {
  }

}
