/*
 * Describes a user's profile, loyalty link and account deletion state as abstract accessors, with
 * notSet() providing a placeholder user. The placeholder is one shared EmptyGigyaUser instance.
 * Its accessors return empty strings, zeros, false, NONE and a null loyalty, so every field except
 * loyalty is non-null.
 */
package com.pelranex.service.gigya;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@Deprecated
public abstract class GigyaUser {
  public abstract String identifier();
  public abstract String identifierSignature();
  public abstract String customerId();
  public abstract String firstName();
  public abstract String lastName();
  public abstract Long identifierSignatureTimestamp();
  public abstract String email();
  public abstract String loginProvider();
  public abstract String airMilesNumber();
  public abstract String postalCode();
  public abstract Long createdTimestamp();
  public abstract Integer preferredStoreNumber();
  public abstract Boolean voilaPostalCodeChecked();
  public abstract Boolean voilaInServiceArea();
  public abstract AccountDeletionStatus accountDeletionStatus();
  /**
   * The only nullable profile accessor; the placeholder user returns null here.
   */
  @Nullable public abstract Loyalty loyalty();

  /**
   * Returns the same instance on every call, so the result can be matched by reference.
   */
  public static GigyaUser notSet() {
    return EmptyGigyaUser.self;
  }

  /**
   * Loyalty details, in which every field except the card number is declared non-null.
   */
  public interface Loyalty {

    @Nonnull
    String id();

    @Nonnull
    Boolean linkedStatus();

    @Nonnull
    String enrollmentStatus();

    @Nullable
    String cardNumber();
  }

  private static class EmptyGigyaUser extends GigyaUser {
    /**
     * Created once when the nested class initializes, and shared by every notSet() caller.
     */
    private static final GigyaUser self = new EmptyGigyaUser();

    @Override
    public String identifier() {
      return "";
    }

    @Override
    public String identifierSignature(){
      return "";
    }

    @Override
    public String customerId() {
      return "";
    }

    @Override
    public String firstName() {
      return "";
    }

    @Override
    public String lastName() {
      return "";
    }

    @Override
    public Long identifierSignatureTimestamp() {
      return 0L;
    }

    @Override
    public String email() {
      return "";
    }

    @Override
    public String loginProvider() {
      return "";
    }

    @Override
    public String airMilesNumber() {
      return "";
    }

    @Override
    public String postalCode() {
      return "";
    }

    @Override
    public Long createdTimestamp() {
      return 0L;
    }

    @Override
    public Integer preferredStoreNumber() {
      return 0;
    }

    @Override
    public Boolean voilaPostalCodeChecked() {
      return false;
    }

    @Override
    public Boolean voilaInServiceArea() {
      return false;
    }

    @Override
    public AccountDeletionStatus accountDeletionStatus() {
      // Reports NONE, which is also what AccountDeletionStatus.of returns for unrecognized input.
      return AccountDeletionStatus.NONE;
    }

    @Nullable
    @Override
    public Loyalty loyalty() {
      return null;
    }
  }
}
