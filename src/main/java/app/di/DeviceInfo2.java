package app.di;

/**
 * 缓存「设备与标识」信息。
 */
public final class DeviceInfo2 {
  /**
   * All fields are static, so the setters on this instance change one process-wide copy.
   */
  public static final DeviceInfo2 instance = new DeviceInfo2();

  /**
   * Fields start as empty strings, and deviceId starts as "0". A getter returns null only if a
   * setter was given null.
   */
  public static String channel = "";
  public static String imei = "";
  public static String androidId = "";
  public static String oaid = "";

  public static String appVersion = "";

  public static String userId = "";

  public static String token = "";

  public static String deviceId = "0";

  // 存储key
  public static String i_device_id_key = "sm_box_device_id";

  // ---- getter / setter ----
  public final void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public final String getDeviceId() {
    return deviceId;
  }

  public final void setOaid(String oaid) {
    this.oaid = oaid;
  }

  public final String getOaid() {
    return oaid;
  }

  public final void setUserId(String userId) {
    this.userId = userId;
  }

  public final String getUserId() {
    return userId;
  }

  public final void setToken(String token) {
    this.token = token;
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

  public final void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public final String getChannel() {
    return channel;
  }

  public final void setChannel(String channel) {
    this.channel = channel;
  }

  public final void setImei(String imei) {
    this.imei = imei;
  }

  public final String getImei() {
    return imei;
  }

  public final String getAndroidId() {
    return androidId;
  }

  public final void setAndroidId(String androidId) {
    this.androidId = androidId;
  }

  /**
   * Private constructor, so use instance.
   */
  private DeviceInfo2() {
  }

}
