package protobuf.extension;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Iu4e28iL_2;

/**
 * Holder for one registry and sixteen extension handles, all fixed at construction; subclasses
 * supply the set by passing them to the constructor.
 */
public abstract class MessageExtensions {
   public final Iu4e28iL_2 registry;
   public final GeneratedMessageLite.lu4e28Li1LL extension1;
   public final GeneratedMessageLite.lu4e28Li1LL extension2;
   public final GeneratedMessageLite.lu4e28Li1LL extension3;
   public final GeneratedMessageLite.lu4e28Li1LL extension4;
   public final GeneratedMessageLite.lu4e28Li1LL extension5;
   public final GeneratedMessageLite.lu4e28Li1LL extension6;
   public final GeneratedMessageLite.lu4e28Li1LL extension7;
   public final GeneratedMessageLite.lu4e28Li1LL extension8;
   public final GeneratedMessageLite.lu4e28Li1LL extension9;
   public final GeneratedMessageLite.lu4e28Li1LL extension10;
   public final GeneratedMessageLite.lu4e28Li1LL extension11;
   public final GeneratedMessageLite.lu4e28Li1LL extension12;
   public final GeneratedMessageLite.lu4e28Li1LL extension13;
   public final GeneratedMessageLite.lu4e28Li1LL extension14;
   public final GeneratedMessageLite.lu4e28Li1LL extension15;
   public final GeneratedMessageLite.lu4e28Li1LL extension16;

   /**
    * Stores each argument as given, without null checks or copying; the argument's position fixes
    * which extensionN field and getter return it, so callers must keep the order.
    */
   public MessageExtensions(Iu4e28iL_2 registry, GeneratedMessageLite.lu4e28Li1LL extension1, GeneratedMessageLite.lu4e28Li1LL extension2, GeneratedMessageLite.lu4e28Li1LL extension3, GeneratedMessageLite.lu4e28Li1LL extension4, GeneratedMessageLite.lu4e28Li1LL extension5, GeneratedMessageLite.lu4e28Li1LL extension6, GeneratedMessageLite.lu4e28Li1LL extension7, GeneratedMessageLite.lu4e28Li1LL extension8, GeneratedMessageLite.lu4e28Li1LL extension9, GeneratedMessageLite.lu4e28Li1LL extension10, GeneratedMessageLite.lu4e28Li1LL extension11, GeneratedMessageLite.lu4e28Li1LL extension12, GeneratedMessageLite.lu4e28Li1LL extension13, GeneratedMessageLite.lu4e28Li1LL extension14, GeneratedMessageLite.lu4e28Li1LL extension15, GeneratedMessageLite.lu4e28Li1LL extension16) {
      this.registry = registry;
      this.extension1 = extension1;
      this.extension2 = extension2;
      this.extension3 = extension3;
      this.extension4 = extension4;
      this.extension5 = extension5;
      this.extension6 = extension6;
      this.extension7 = extension7;
      this.extension8 = extension8;
      this.extension9 = extension9;
      this.extension10 = extension10;
      this.extension11 = extension11;
      this.extension12 = extension12;
      this.extension13 = extension13;
      this.extension14 = extension14;
      this.extension15 = extension15;
      this.extension16 = extension16;
   }

   /**
    * Getters exist for extensions 2 through 16, in no set order; extension1 has none and is read
    * through its public field.
    */
   public final GeneratedMessageLite.lu4e28Li1LL getExtension2() {
      return this.extension2;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension3() {
      return this.extension3;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension11() {
      return this.extension11;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension13() {
      return this.extension13;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension8() {
      return this.extension8;
   }

   /**
    * Returns the registry passed at construction; the field is final, so it is never replaced.
    */
   public final Iu4e28iL_2 getRegistry() {
      return this.registry;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension12() {
      return this.extension12;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension14() {
      return this.extension14;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension15() {
      return this.extension15;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension16() {
      return this.extension16;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension9() {
      return this.extension9;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension6() {
      return this.extension6;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension5() {
      return this.extension5;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension7() {
      return this.extension7;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension4() {
      return this.extension4;
   }

   public final GeneratedMessageLite.lu4e28Li1LL getExtension10() {
      return this.extension10;
   }
}
