package protobuf.extension;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

/**
 * Holds an ExtensionRegistryLite together with sixteen protobuf GeneratedExtension references, all
 * set once in the constructor and kept in final public fields. Concrete subclasses supply the
 * values through super(...), since the class is abstract. There are getters for the registry and
 * for extensions 2 through 16; extension1 is read through its public field. Nothing here adds the
 * extensions to the registry, so the two are only stored side by side. The types come from
 * kotlin.reflect.jvm.internal.impl.protobuf, not com.google.protobuf, so only extensions built on
 * that package can be passed in.
 */
public abstract class MessageExtensions {
   /**
    * Passed in and stored as given; a null here stays null and is returned by getRegistry.
    */
   public final ExtensionRegistryLite registry;
   /**
    * All sixteen share the raw GeneratedExtension type, so the compiler can't tell them apart;
    * only the constructor's argument position decides which is which.
    */
   public final GeneratedMessageLite.GeneratedExtension extension1;
   public final GeneratedMessageLite.GeneratedExtension extension2;
   public final GeneratedMessageLite.GeneratedExtension extension3;
   public final GeneratedMessageLite.GeneratedExtension extension4;
   public final GeneratedMessageLite.GeneratedExtension extension5;
   public final GeneratedMessageLite.GeneratedExtension extension6;
   public final GeneratedMessageLite.GeneratedExtension extension7;
   public final GeneratedMessageLite.GeneratedExtension extension8;
   public final GeneratedMessageLite.GeneratedExtension extension9;
   public final GeneratedMessageLite.GeneratedExtension extension10;
   public final GeneratedMessageLite.GeneratedExtension extension11;
   public final GeneratedMessageLite.GeneratedExtension extension12;
   public final GeneratedMessageLite.GeneratedExtension extension13;
   public final GeneratedMessageLite.GeneratedExtension extension14;
   public final GeneratedMessageLite.GeneratedExtension extension15;
   public final GeneratedMessageLite.GeneratedExtension extension16;

   /**
    * Arguments are assigned by position, without checks. Swapping two extension arguments still
    * compiles, because the types match, and it silently changes what the numbered getters return.
    */
   public MessageExtensions(ExtensionRegistryLite registry, GeneratedMessageLite.GeneratedExtension extension1, GeneratedMessageLite.GeneratedExtension extension2, GeneratedMessageLite.GeneratedExtension extension3, GeneratedMessageLite.GeneratedExtension extension4, GeneratedMessageLite.GeneratedExtension extension5, GeneratedMessageLite.GeneratedExtension extension6, GeneratedMessageLite.GeneratedExtension extension7, GeneratedMessageLite.GeneratedExtension extension8, GeneratedMessageLite.GeneratedExtension extension9, GeneratedMessageLite.GeneratedExtension extension10, GeneratedMessageLite.GeneratedExtension extension11, GeneratedMessageLite.GeneratedExtension extension12, GeneratedMessageLite.GeneratedExtension extension13, GeneratedMessageLite.GeneratedExtension extension14, GeneratedMessageLite.GeneratedExtension extension15, GeneratedMessageLite.GeneratedExtension extension16) {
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
    * Every numbered getter returns the stored reference as it is, and each value is fixed for the
    * life of the object.
    */
   public final GeneratedMessageLite.GeneratedExtension getExtension2() {
      return this.extension2;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension3() {
      return this.extension3;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension11() {
      return this.extension11;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension13() {
      return this.extension13;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension8() {
      return this.extension8;
   }

   /**
    * Returns the same registry instance that was given to the constructor.
    */
   public final ExtensionRegistryLite getRegistry() {
      return this.registry;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension12() {
      return this.extension12;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension14() {
      return this.extension14;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension15() {
      return this.extension15;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension16() {
      return this.extension16;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension9() {
      return this.extension9;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension6() {
      return this.extension6;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension5() {
      return this.extension5;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension7() {
      return this.extension7;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension4() {
      return this.extension4;
   }

   public final GeneratedMessageLite.GeneratedExtension getExtension10() {
      return this.extension10;
   }
}
