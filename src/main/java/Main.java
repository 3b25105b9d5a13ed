/*
 * Drives the console program: a top menu loops until option 4, with nested menus for appointments,
 * patients and doctors that each loop until their up-menu number is chosen. Booking is delegated
 * to AppointmentService, while the patient and doctor menus read fields here and call the
 * repositories. Every add pass and every booking fills a new Patient and a new Doctor. Listings
 * read the static lists directly, so they show what every instance has added.
 */
import java.time.LocalDate;
import java.util.Scanner;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        // Construction appends the four seed doctors to the static doctor list; made once and
        // handed to AppointmentService, so doctors added or deleted in the doctor menu appear in
        // the booking listings.
        DoctorRepository doctorRepository = new DoctorRepository();
        AppointmentService appointmentService = new AppointmentService(doctorRepository);
        // The booking's own Scanner, so menu numbers and booking answers come from one reader.
        Scanner scanner = appointmentService.scanner;
        // Replaced by a new object on every patient add.
        Patient patient = new Patient();
        // Replaced by a new object on every doctor add.
        Doctor doctor = new Doctor();
        // Construction appends three seed patients to the static patient list.
        PatientRepository patientRepository = new PatientRepository();


        boolean programStatus = true;
        while (programStatus) {
            System.out.println("Hospital Appointment System");
            System.out.println("---------------");
            System.out.println("Select Process");
            System.out.println("Appointment (1)");
            System.out.println("Patient (2)");
            System.out.println("Doctor (3)");
            System.out.println("Exit Program (4)");
            // A non-numeric answer reads as 0 and falls into the empty default.
            int programSelected = appointmentService.nextChoice();

            switch (programSelected) {
                case 1:
                    boolean appointmentExitStatus = true;
                    while (appointmentExitStatus) {
                        System.out.println("Appointment Select Process");
                        System.out.println("Add appointment (1)");
                        System.out.println("List appointment (2)");
                        System.out.println("Up Menu (3)");
                        int appointmentProcessSelected = appointmentService.nextChoice();

                        switch (appointmentProcessSelected) {
                            case 1:
                                boolean appointmentStatus = true;
                                while (appointmentStatus) {
                                    // Passes a new patient and doctor on every pass;
                                    // addAppointment fills them from input.
                                    appointmentService.addAppointment(new Patient(), new Doctor());
                                    while (true) {
                                        System.out.println("Keep adding Yes(Y) No (N)");
                                        // Only the first character counts and the test is
                                        // case-sensitive, so "Yes" continues while "no" is
                                        // rejected and the question repeats.
                                        char keep = scanner.next().charAt(0);
                                        if (keep == 'Y') {
                                            break;
                                        } else if (keep == 'N') {
                                            appointmentStatus = false;
                                            break;
                                        } else {
                                            System.out.println("Invalid choice");
                                        }
                                    }
                                }
                                break;
                            case 2:
                                System.out.println("Appointment List");
                                System.out.println("-----------");

                                // Entries reach this list only through a completed booking, which
                                // also sets the doctor read here.
                                for (Appointment element : AppointmentService.allAppointments) {
                                    System.out.println("Id: " + element.getId() + "\t" + "Date " + element.getDate() + "\t" + "Patient: " + element.getPatient().getName() + " " + element.getPatient().getSurname() + "\t" + "Doctor: " + element.getDoctor().getName() + " " + element.getDoctor().getSurname());
                                }
                                break;
                            case 3:
                                // Clearing the flag returns to the top menu after this pass.
                                appointmentExitStatus = false;
                                break;
                            default:
                                System.out.println("Invalid choice");
                        }
                    }
                    break;
                case 2:
                    boolean typeExitStatus = true;
                    while (typeExitStatus) {
                        System.out.println("Patient Select Process");
                        System.out.println("Add patient (1)");
                        System.out.println("Delete patient (2)");
                        System.out.println("List patient (3)");
                        System.out.println("Up Menu (4)");
                        int patientProcessSelected = appointmentService.nextChoice();

                        switch (patientProcessSelected) {
                            case 1:
                                boolean typeStatus = true;
                                // Fills and adds a new patient each pass.
                                while (typeStatus) {
                                    patient = new Patient();
                                    System.out.println("Add Patient");
                                    System.out.print("Id: ");
                                    // The id typed here is what delete matches; nothing stops the
                                    // same id being entered again.
                                    patient.setId(scanner.nextInt());
                                    System.out.print("Name: ");
                                    patient.setName(scanner.next());
                                    System.out.println("Surname: ");
                                    patient.setSurname(scanner.next());
                                    System.out.println("Nationality number: ");
                                    patient.setNationalityNumber(scanner.next());
                                    System.out.println("Date of birth");
                                    // Expects yyyy-mm-dd; other text throws DateTimeParseException
                                    // and ends the program.
                                    patient.setDateOfBirth(LocalDate.parse(scanner.next()));
                                    System.out.println("Phone number: ");
                                    patient.setPhoneNumber(scanner.next());
                                    System.out.println("Gender: ");
                                    patient.setGender(scanner.next());
                                    patientRepository.add(patient);
                                    while (true) {
                                        // Same first-character, case-sensitive test as in the
                                        // appointment loop; 'Y' adds another patient.
                                        System.out.println("Do you want to continue making appointments?  (Y) No (N)");
                                        char keep2 = scanner.next().charAt(0);
                                        if (keep2 == 'Y') {
                                            break;
                                        } else if (keep2 == 'N') {
                                            typeStatus = false;
                                            break;
                                        } else {
                                            System.out.println("Invalid choice");
                                        }
                                    }
                                }
                                break;
                            case 2:
                                System.out.println("Delete Patient");
                                System.out.print("Enter Id: ");
                                int deletePatientId = scanner.nextInt();
                                // Removes every entry with that id.
                                patientRepository.delete(deletePatientId);
                                break;
                            case 3:
                                System.out.println("Patient List");
                                System.out.println("-----------");
                                for (Patient element : PatientRepository.patientList) {
                                    System.out.println("Id: " + element.getId() + "\t" + "Name: " + element.getName() + "\t" + "Surname: " + element.getSurname() + "\t" + "Nationality Number: " + element.getNationalityNumber() + "\t" + "Date of birth: " + element.getDateOfBirth() + "\t" + "Phone number: " + element.getPhoneNumber() + "\t" + "Gender: " + element.getGender());
                                }
                                break;
                            case 4:
                                typeExitStatus = false;
                                break;
                            default:
                                System.out.println("Invalid choice");
                        }
                    }
                    break;
                case 3:
                    boolean doctorExitStatus = true;
                    while (doctorExitStatus) {
                        System.out.println("Doctor Select Process");
                        System.out.println("Add doctor (1)");
                        System.out.println("Delete doctor (2)");
                        System.out.println("List doctor (3)");
                        System.out.println("Up Menu (4)");
                        int doctorProcessSelected = appointmentService.nextChoice();

                        switch (doctorProcessSelected) {
                            case 1:
                                boolean doctorStatus = true;
                                // Fills and adds a new doctor each pass.
                                while (doctorStatus) {
                                    doctor = new Doctor();
                                    System.out.println("Add Doctor");
                                    System.out.print("Id: ");
                                    doctor.setId(scanner.nextInt());
                                    System.out.print("Name: ");
                                    doctor.setName(scanner.next());
                                    System.out.println("Surname: ");
                                    doctor.setSurname(scanner.next());
                                    System.out.println("Title: ");
                                    doctor.setTitle(scanner.next());
                                    System.out.println("Department: ");
                                    // To be listed for booking, the department must equal a
                                    // booking department exactly in one token, which the
                                    // two-word heart department cannot.
                                    doctor.setDepartment(scanner.next());
                                    doctorRepository.add(doctor);
                                    while (true) {
                                        System.out.println("Keep adding Yes (Y) No (N)");
                                        char keep3 = scanner.next().charAt(0);
                                        if (keep3 == 'Y') {
                                            break;
                                        } else if (keep3 == 'N') {
                                            doctorStatus = false;
                                            break;
                                        } else {
                                            System.out.println("Invalid choice");
                                        }
                                    }
                                }
                                break;
                            case 2:
                                System.out.println("Delete doctor");
                                System.out.print("Enter Id: ");
                                int deleteDoctorId = scanner.nextInt();
                                // Deletes from the shared static list, so seeded doctors removed
                                // here also vanish from the booking listings.
                                doctorRepository.delete(deleteDoctorId);
                                break;
                            case 3:
                                System.out.println("Doctor List");
                                System.out.println("-----------");
                                for (Doctor element : DoctorRepository.doctorList) {
                                    System.out.println("Id: " + element.getId() + "\t" + "Name: " + element.getName() + "\t" + "Surname: " + element.getSurname() + "\t" + "Title: " + element.getTitle() + "\t" + "Department: " + element.getDepartment());
                                }
                                break;
                            case 4:
                                doctorExitStatus = false;
                                break;
                            default:
                                System.out.println("Invalid choice");
                        }
                    }
                    break;
                case 4:
                    // Ends the outer loop after this pass; control then falls into the empty
                    // default, which does nothing.
                    programStatus = false;
                default:
            }
        }
    }
}
